/*
 * Holds the ad network settings for one ad format, read from the sub-object of the given JSON that
 * is keyed by that format. Its wv, cid, obj and dpc sections each replace an empty default details
 * object. Absent sections keep their defaults, so the details fields are never null.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

open class AdNetworkConfig(
    jsonObject: JSONObject?,
    adFormat: String
) :
    AdNetworkConfigBase(jsonObject, adFormat) {
    var configJson: JSONObject = JSONObject()
    var webViewDetails = RefGenericConfigAdNetworksDetails()
    var cidDetails: RefJsonConfigAdNetworksDetails = RefJsonConfigAdNetworksDetails()
    var objDetails: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails()
    var pollerDetails:RefDynamicPollerConfigAdNetworksDetails = RefDynamicPollerConfigAdNetworksDetails()

    /**
     * When the format key or the whole JSON is missing, configJson stays empty and every details
     * field keeps its default.
     */
    init {
        // parse all details
        jsonObject?.optJSONObject(adFormat)?.let {
            configJson = it
            parseAllDetails()
        }
        parseAllDetails()
    }
    /**
     * Each parser reads its own key and writes its own field, so the order of the calls does not
     * change the outcome.
     */
    fun parseAllDetails() {
        parseWebView()
        parseCid()
        parseObj()
        parsePoller()
    }

    fun parseWebView() {
        configJson.optJSONObject("wv")?.let {
            webViewDetails = RefGenericConfigAdNetworksDetails(it)
        }
    }

    fun parseCid() {
        configJson.optJSONObject("cid")?.let {
            cidDetails = RefJsonConfigAdNetworksDetails(it)
        }
    }

    fun parseObj() {
        configJson.optJSONObject("obj")?.let {
            objDetails = RefGenericConfigAdNetworksDetails(it)
        }
    }

    fun parsePoller() {
        configJson.optJSONObject("dpc")?.let {
            // The poller section is built through a factory method rather than a constructor like
            // the other sections.
            pollerDetails = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(it)
        }
    }

}

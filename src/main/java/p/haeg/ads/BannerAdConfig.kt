/*
 * Parses the banner section of an ad network's JSON config into typed detail objects. The
 * constructor takes the sub-object under configKey() when present, otherwise it keeps an empty
 * object. loadAll then fills each field from a fixed key of that section. A missing key, or a
 * value that is not a JSON object, passes null into the detail constructors.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails

import org.json.JSONObject

internal class BannerAdConfig(obj: JSONObject?) : AdNetworkConfigBase(obj, "banner") {

    /**
     * Starts as an empty object, so every key lookup yields null when the section is absent. It
     * becomes null when the key exists but its value is not an object.
     */
    var configJson: JSONObject? = JSONObject()

    /**
     * Each lateinit field is assigned by loadAll during init, so all of them can be read once
     * construction finishes.
     */
    lateinit var dataConfig: RefJsonConfigAdNetworksDetails
    lateinit var altDataConfig: RefJsonConfigAdNetworksDetails
    lateinit var displayStringConfig: RefStringConfigAdNetworksDetails
    lateinit var cridConfig: RefJsonConfigAdNetworksDetails
    lateinit var gObjConfig: RefJsonConfigAdNetworksDetails
    lateinit var webViewConfig: RefGenericConfigAdNetworksDetails
    lateinit var mObjConfig: RefJsonConfigAdNetworksDetails
    /**
     * Built by a factory rather than a constructor, and kept nullable.
     */
    var dynamicPollerConfig: RefDynamicPollerConfigAdNetworksDetails? = null
    init {
        // The comparison with true covers a null obj as well as a missing key.
        if (obj?.has(configKey()) == true) {
            configJson = obj.optJSONObject(configKey())
        }
        // Runs after configJson is chosen, since every loader reads from it.
        loadAll()
    }

    private fun loadAltData() {
        altDataConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("alt_data"))
    }

    private fun loadDisplayString() {
        displayStringConfig = RefStringConfigAdNetworksDetails(configJson?.optJSONObject("ds"))
    }

    private fun loadData() {
        dataConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("data"))
    }

    private fun loadCrid() {
        cridConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("crid"))
    }

    private fun loadGObj() {
        gObjConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("g_obj"))
    }

    private fun loadWebView() {
        webViewConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("wv"))
    }

    private fun loadMObj() {
        mObjConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("m_obj"))
    }

    private fun loadDynamicPoller() {
        dynamicPollerConfig = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(configJson?.optJSONObject("ddpc"))
    }

    /**
     * The loaders are independent of one another, so their order does not matter. All of them must
     * still run for every lateinit field to be set.
     */
    private fun loadAll() {
        loadData()
        loadAltData()
        loadDisplayString()
        loadCrid()
        loadWebView()
        loadGObj()
        loadMObj()
        loadDynamicPoller()
    }
}

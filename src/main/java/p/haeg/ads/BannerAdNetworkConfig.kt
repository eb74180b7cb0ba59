/*
 * Parses the "banner" config section through AdConfigParser. During initAll it also builds ad
 * network details from the nested "m_obj" object.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

internal class BannerAdNetworkConfig(obj: JSONObject?) : AdConfigParser(obj, "banner") {

    /**
     * Calling getAdNetworksDetails before initAll, loadAdNetworksDetails or the setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adNetworksDetails: RefGenericConfigAdNetworksDetails

    fun setAdNetworksDetails(adNetworksDetails: RefGenericConfigAdNetworksDetails) {
        this.adNetworksDetails = adNetworksDetails
    }

    override fun initAll() {
        super.initAll()
        loadAdNetworksDetails()
    }

    fun getAdNetworksDetails(): RefGenericConfigAdNetworksDetails {
        return adNetworksDetails
    }

    fun loadAdNetworksDetails() {
        // When the raw JSON is null or has no "m_obj", null is passed to the details constructor.
        setAdNetworksDetails(RefGenericConfigAdNetworksDetails(rawJson()?.optJSONObject("m_obj")))
    }
}

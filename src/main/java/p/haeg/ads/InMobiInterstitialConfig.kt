package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** InMobi's interstitial config: the depth to which the engine searches the ad for its web view. */
class InMobiInterstitialConfig(inMobiObj: JSONObject?) : AdConfig4(RefId.INMOBI_INTERSTITIAL_WEBVIEW, inMobiObj, "interstitial") {

    init {
        reloadConfigs()
    }

    fun getMdConfig(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(configJson)
}

package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Unity's banner config: the depths to which the engine searches the banner for its ad view
 * (`adview` section) and for the web view inside it (`webview` section).
 */
class UnityBannerConfig(unityObj: JSONObject?) : AdFormatConfig(RefId.UNITY_BANNER_WEBVIEW, unityObj, "banner") {

    init {
        reloadConfigs()
    }

    fun getAdViewDetails(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("adview"))

    fun getWebViewDetails(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("webview"))
}

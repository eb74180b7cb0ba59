package p.haeg.ads

import org.json.JSONObject

/** InMobi's interstitial config: the depth to which the engine searches the ad for its web view (`getMdConfig`). */
class InMobiInterstitialConfig(inMobiObj: JSONObject?) : AdFormatConfig(RefId.INMOBI_INTERSTITIAL_WEBVIEW, inMobiObj, "interstitial") {

    init {
        reloadConfigs()
    }
}

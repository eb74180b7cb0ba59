package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Mintegral's interstitial config: the tag (JSON) section that finds the ad's data and the force
 * close section (`fc`) that finds the video listener the engine closes the ad through.
 */
class MintegralInterstitialConfig(mintegralObj: JSONObject?) : AdFormatConfig(RefId.MINTEGRAL_INTERSTITIAL_PLAYER, mintegralObj, "interstitial") {

    var forceCloseConfig: RefStringConfigAdNetworksDetails? = null

    init {
        reloadConfigs()
    }

    override fun reloadConfigs() {
        super.reloadConfigs()
        forceCloseConfig = RefStringConfigAdNetworksDetails(configJson?.optJSONObject("fc"))
    }

    fun getForceCloseDetails(): RefStringConfigAdNetworksDetails? = forceCloseConfig
}

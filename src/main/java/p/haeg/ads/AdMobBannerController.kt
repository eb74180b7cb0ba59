package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

/**
 * AdMob's banner config: the tag (JSON) and data (string) sections, and the `cid` section that
 * finds the banner's creative id JSON.
 */
class AdMobBannerController(adMobObj: JSONObject?) : AdFormatConfig(RefId.ADMOB_BANNER_JSON, adMobObj, "banner") {

    init {
        reloadConfigs()
    }

    fun getBannerDetails(): RefJsonConfigAdNetworksDetails = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("cid"))
}

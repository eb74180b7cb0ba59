package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

/** Mintegral's rewarded config: the tag (JSON) section that finds the player's data in the shown ad. */
class MintegralRewardedConfig(mintegralObj: JSONObject?) : AdFormatConfig(RefId.MINTEGRAL_REWARDED_PLAYER, mintegralObj, "rewarded") {

    init {
        reloadConfigs()
    }

    fun getJsonConfig(): RefJsonConfigAdNetworksDetails? = getJsonDetails()
}

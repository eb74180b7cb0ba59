/*
 * Holds the AdMob rewarded-format configuration taken from the "rewarded" sub-object of the given
 * JSON. reloadConfigs runs the base reload first and then re-reads four sections from configJson
 * under the keys "tag", "obj", "epdpc" and "adpc". The three value getters delegate to a helper
 * built from the same object and key.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

class AdMobRewardedConfig(adMobObj: JSONObject?) : AdFormatConfig(RefId.ADMOB_REWARDED_CID, adMobObj, "rewarded"), RewardedConfigSource {
    var genericConfig: RefGenericConfigAdNetworksDetails?=null
    var epdpConfig: RefDynamicPollerConfigAdNetworksDetails?=null
    var adpcConfig: RefDynamicPollerConfigAdNetworksDetails?=null

    /**
     * This initializer is declared above the init block, so the helper exists before reloadConfigs
     * runs there.
     */
    private val rewardedHelper = RicConfig(adMobObj,"rewarded")

    override fun getPrimaryValue() = rewardedHelper.getPreRiMd()

    override fun getSecondaryValue() = rewardedHelper.getLMd()

    override fun getTertiaryValue() =rewardedHelper.getRiMd()

    init {
        // configJson is replaced only when the key exists, so without it the section loaders read
        // from whatever configJson already holds.
        if(adMobObj !=null && adMobObj.has("rewarded")){
            configJson = adMobObj.optJSONObject("rewarded")
        }
        // This runs after configJson is set, so each section is read from the rewarded object.
        reloadConfigs()
    }
    override fun reloadConfigs() {
        // The base reload goes first, and the four loaders then read configJson afresh.
        super.reloadConfigs()
        loadTagConfig()
        loadGenericConfig()
        loadEpdpConfig()
        loadAdpcConfig()
    }

    fun loadAdpcConfig() {
        adpcConfig = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(configJson?.optJSONObject("adpc"))
    }

    fun loadEpdpConfig() {
        epdpConfig = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(configJson?.optJSONObject("epdpc"))
    }

    fun loadGenericConfig() {
        genericConfig = RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("obj"))
    }
    fun loadTagConfig() {
        tagConfig = RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("tag"))
    }
}

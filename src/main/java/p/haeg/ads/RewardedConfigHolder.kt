/*
 * Reads rewarded-ad configuration from a JSON object. Timeout, load count and retry count come
 * from a RicConfig keyed on "rewarded". init extracts the "rewarded" sub-object and builds string
 * and generic details from its "raw" and "wv" entries.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

internal class RewardedConfigHolder(obj: JSONObject?) : RewardedConfigSource {

    private val adConfig = RicConfig(obj, "rewarded")
    var stringConfig: RefStringConfigAdNetworksDetails? = null
        private set

    var genericConfig: RefGenericConfigAdNetworksDetails? = null
        private set

    var rewardedJson: JSONObject = JSONObject()
        private set

    override fun getAdTimeout(): Int = adConfig.getAdTimeout()

    override fun getLoadCount(): Int = adConfig.getLoadCount()

    override fun getRetryCount(): Int = adConfig.getRetryCount()

    /**
     * Runs after the property initializers above, so the empty JSONObject default is replaced here
     * before loadConfigs reads it.
     */
    init {
        var initialRewardedJson: JSONObject? = null
        if (obj != null && obj.has("rewarded")) {
            // A missing or non-object value gives null, and the fallback below turns that into an
            // empty object.
            initialRewardedJson = obj.optJSONObject("rewarded")
        }

        // Assign the final non-null JSONObject
        rewardedJson = initialRewardedJson ?: JSONObject()
        loadConfigs()
    }

    private fun loadConfigs() {
        loadStringConfig()
        loadGenericConfig()
    }

    private fun loadStringConfig() {
        // A missing "raw" or "wv" entry passes null to the details constructor.
        val configRaw = rewardedJson.optJSONObject("raw")
        stringConfig = RefStringConfigAdNetworksDetails(configRaw)
    }

    private fun loadGenericConfig() {
        val configWv = rewardedJson.optJSONObject("wv")
        genericConfig = RefGenericConfigAdNetworksDetails(configWv)
    }

}

/*
 * Adds to the shared ad configuration a details object parsed from the "m_obj" entry of the
 * configuration JSON.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

open class AdMobConfigHolder(
    adMobObj: JSONObject?,
    format: String
) : AdConfigBase(adMobObj, format) {

    var config: RefGenericConfigAdNetworksDetails? = null
        private set

    override fun initialize() {
        super.initialize()
        // config stays null until initialize runs, and it is only assigned after
        // super.initialize() has returned.
        initConfig()
    }

    private fun initConfig() {
        config = RefGenericConfigAdNetworksDetails(configJson.optJSONObject("m_obj"))
    }

}

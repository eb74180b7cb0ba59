/*
 * Reads three integer settings from the ric object inside one ad format's section of a config
 * JSON.
 */
package p.haeg.ads

import org.json.JSONObject

class RicConfig(configJson: JSONObject?, adFormat: String) : RewardedConfigSource {

    var ricJson: JSONObject? = null

    init {
        val formatJson = configJson?.optJSONObject(adFormat)
        ricJson = formatJson?.optJSONObject("ric")
    }

    override fun getPreRiMd(): Int {
        // A missing config, format section or ric object gives 0, and so does a missing key,
        // through optInt.
        return ricJson?.optInt("pre_ri_md") ?: 0
    }

    override fun getLMd(): Int {
        return ricJson?.optInt("l_md") ?: 0
    }

    override fun getRiMd(): Int {
        return ricJson?.optInt("ri_md") ?: 0
    }

}

package p.haeg.ads

import org.json.JSONObject

/**
 * A network's config for one ad format. [initialize] (run by its holder once the config is known)
 * reads the format's section of the network's JSON into [configJson]; empty until then or without one.
 */
open class AdConfigBase(private val networkJson: JSONObject?, private val format: String) {
    var configJson: JSONObject = JSONObject()
        private set

    open fun initialize() {
        configJson = networkJson?.optJSONObject(format) ?: JSONObject()
    }
}

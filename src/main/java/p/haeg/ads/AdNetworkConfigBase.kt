package p.haeg.ads

import org.json.JSONObject

/** A network's config section for one ad format (the format's object of the network's config). */
open class AdNetworkConfigBase(val parentConfig: JSONObject?, val adFormat: String?) {

    fun formatJson(): JSONObject? = adFormat?.let { parentConfig?.optJSONObject(it) }

    /** The key of the format's section in the network's config. */
    fun configKey(): String = adFormat.orEmpty()
}

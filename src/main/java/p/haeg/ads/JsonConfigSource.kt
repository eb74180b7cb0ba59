package p.haeg.ads

import org.json.JSONObject

/** A config held as JSON, read by [JsonConfigReader]. */
interface JsonConfigSource {
    fun getConfig(): JSONObject
}

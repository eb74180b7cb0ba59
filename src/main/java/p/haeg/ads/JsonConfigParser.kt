package p.haeg.ads

import org.json.JSONObject

/** Builds a config object from its JSON section (a config class's companion implements it). */
interface JsonConfigParser<T> {
    fun fromJSONObject(jsonObject: JSONObject?): T
}

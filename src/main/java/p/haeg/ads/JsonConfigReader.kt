/*
 * Reads typed values from the JSON config supplied by a JsonConfigSource, returning fixed defaults
 * for missing keys. Each accessor reads the config again through jsonObject, and all accessors
 * share the instance monitor.
 */
package p.haeg.ads

import org.json.JSONArray
import org.json.JSONObject

class JsonConfigReader(val baseConfig: JsonConfigSource) {


    val jsonObject: JSONObject
        /**
         * Fetches the config on every access, so values follow whatever the source currently
         * returns.
         */
        @Synchronized get() {
            return baseConfig.getConfig()
        }

    @Synchronized
    fun getJsonArray(key: String?): JSONArray {
        // A missing value, or one that is not an array, yields a new empty array rather than null.
        return jsonObject.optJSONArray(key) ?: JSONArray()
    }

    @Synchronized
    fun getJsonObject(key: String?): JSONObject {
        return jsonObject.optJSONObject(key) ?: JSONObject()
    }

    @Synchronized
    fun getLong(key: String?): Long {
        return jsonObject.optLong(key, 0L)
    }

    @Synchronized
    fun getString(key: String?): String {
        return jsonObject.optString(key, "")
    }

    @Synchronized
    fun getBoolean(key: String?): Boolean {
        return jsonObject.optBoolean(key, false)
    }

    @Synchronized
    fun getDouble(key: String?): Double {
        return jsonObject.optDouble(key, 0.0)
    }

    /**
     * The overloads that take a second argument return it instead of the built-in default. For
     * example, getInt(key, 5) gives 5 when the key is absent.
     */
    @Synchronized
    fun getInt(key: String?, other: Int): Int {
        return jsonObject.optInt(key, other)
    }

    @Synchronized
    fun getLong(key: String?, other: Long): Long {
        return jsonObject.optLong(key, other)
    }

    @Synchronized
    fun getString(key: String?, other: String): String {
        return jsonObject.optString(key, other)
    }
}

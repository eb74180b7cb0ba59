package p.haeg.ads

import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fluent builder over json: every put returns this, so calls chain. ignoreNulls skips null values,
 * and ignoreNegatives skips negative numbers.
 */
open class JsonBuilder (
    val json: JSONObject = JSONObject(),
    var ignoreNulls: Boolean = false,
    var ignoreNegatives: Boolean = false
) {

    companion object {
        @JvmStatic
        fun toJsonArray(items: Collection<JsonConvertible>): JSONArray {
            val jsonArray = JSONArray()
            items.forEach { jsonArray.put(it.toJSON().json) }
            return jsonArray
        }
    }


    constructor(ignoreNulls: Boolean, ignoreNegatives: Boolean) : this(JSONObject(), ignoreNulls, ignoreNegatives)

    open fun putObjects(key: String, value: Collection<JsonConvertible>?): JsonBuilder {
        if (isNullIgnored(value)) return this

        val jsonArray = JSONArray()
        // A null collection is only reached here when ignoreNulls is off, and it is written as an
        // empty array, not as null.
        value?.forEach { jsonArray.put(it.toJSON().json) }
        json.put(key, jsonArray)

        return this
    }

    open fun putLongs(key: String, value: Collection<Long>?): JsonBuilder {
        if (isNullIgnored(value)) return this

        val jsonArray = JSONArray()
        value?.forEach { jsonArray.put(it) }
        json.put(key, jsonArray)

        return this
    }

    override fun toString() = json.toString()

    open fun putString(key: String, value: String?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value)
        return this
    }

    open fun putInt(key: String, value: Int?): JsonBuilder {
        // Null counts as zero, so it never trips the negative check. With ignoreNulls off,
        // org.json's put with null removes any existing key.
        if (isNullIgnored(value) || ((value ?: 0) < 0 && ignoreNegatives)) return this
        json.put(key, value)
        return this
    }

    open fun putLong(key: String, value: Long?): JsonBuilder {
        if (isNullIgnored(value) || ((value ?: 0L) < 0L && ignoreNegatives)) return this
        json.put(key, value)
        return this
    }

    open fun putDouble(key: String, value: Double?): JsonBuilder {
        // NaN and -0.0 both fail the < 0.0 test, so ignoreNegatives keeps them.
        if (isNullIgnored(value) || ((value ?: 0.0) < 0.0 && ignoreNegatives)) return this
        json.put(key, value)
        return this
    }

    open fun putBoolean(key: String, value: Boolean?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value)
        return this
    }

    open fun putObject(key: String, value: JsonConvertible?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value?.toJSON()?.json)
        return this
    }

    @Throws(JSONException::class)
    open fun putJsonObject(key: String, value: JSONObject?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value)
        return this
    }

    @Throws(JSONException::class)
    open fun putJsonArray(key: String, value: JSONArray?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value)
        return this
    }

    open fun putEnum(key: String, value: Enum<*>?): JsonBuilder {
        if (isNullIgnored(value)) return this
        // The enum's name is written, not its ordinal, so renaming a constant changes the output.
        json.put(key, value?.name)
        return this
    }

    @Throws(JSONException::class)
    open fun putUuid(key: String, value: UUID?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value?.toString())
        return this
    }

    @Throws(JSONException::class)
    open fun putValue(key: String, value: Any?): JsonBuilder {
        if (isNullIgnored(value)) return this
        json.put(key, value)
        return this
    }

    open fun putIntList(key: String, value: Collection<Int>?): JsonBuilder {
        if (isNullIgnored(value)) return this

        val jsonArray = JSONArray()
        value?.forEach { jsonArray.put(it) }
        json.put(key, jsonArray)

        return this
    }

    fun remove(key: String) {
        json.remove(key)
    }

    /**
     * True only when the value is null and ignoreNulls is set. Non-null values always pass.
     */
    fun isNullIgnored(value: Any?) = value == null && ignoreNulls

    fun buildJson(): JSONObject = json
}

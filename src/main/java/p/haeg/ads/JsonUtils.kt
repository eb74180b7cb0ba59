/*
 * Converts org.json arrays and objects into Kotlin lists, sets and maps. Most helpers catch
 * JSONException, pass it to reportException and return an empty collection or null. One bad
 * element therefore discards the whole result, not just that item. fillCollection instead declares
 * the exception and lets it out.
 */
package p.haeg.ads

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
internal inline fun <T> JSONArray.fillCollection(collection: MutableCollection<T>, decoder: (JSONObject) -> T) {
    // getJSONObject throws on an element that is not an object, and items added before that remain
    // in the collection.
    repeat(length()) { i ->
        collection.add(decoder(getJSONObject(i)))
    }
}

internal fun parseJsonObject(json: String?): JSONObject? {
    json ?: return null
    return SafeRunner.tryRun { JSONObject(json) }
}

/**
 * Returns the first non-blank value of name across the objects in list order. Null entries and
 * keys for which optString yields a blank are skipped, so [{name:""}, null, {name:"x"}] gives "x".
 */
internal fun List<JSONObject?>.optFirstString(name: String): String? {
    this.forEach { obj ->
        val value = obj?.optString(name)
        if (!value.isNullOrBlank()) return value
    }
    return null
}

internal fun JSONArray.toLongList(): ArrayList<Long> {
    return try {
        ArrayList<Long>(length()).apply {
            repeat(length()) { i -> add(getLong(i)) }
        }
    } catch (e: JSONException) {
        reportException(e)
        ArrayList()
    }
}

internal fun JSONArray.toStringList(): ArrayList<String> {
    return try {
        ArrayList<String>(length()).apply {
            repeat(length()) { i -> add(getString(i)) }
        }
    } catch (e: JSONException) {
        reportException(e)
        ArrayList()
    }
}

internal fun JSONArray.toIntSet(): Set<Int> {
    return try {
        HashSet<Int>(length()).apply {
            // Duplicates collapse, so [1, 1, 2] gives {1, 2}.
            repeat(length()) { i -> add(getInt(i)) }
        }
    } catch (e: JSONException) {
        reportException(e)
        emptySet()
    }
}

internal inline fun <T, R> JSONArray?.mapJsonArray(
    arrayGetter: ArrayGetter<JSONArray, Int, T>,
    crossinline mapper: (T) -> R,
): List<R>? {
    // A null array or a JSONException gives null, while an empty array gives an empty list.
    // Exceptions from mapper other than JSONException are not caught.
    this ?: return null
    return try {
        ArrayList<R>().apply {
            repeat(length()) { i ->
                add(mapper(arrayGetter.apply(this@mapJsonArray, i)))
            }
        }
    } catch (e: JSONException) {
        reportException(e)
        null
    }
}

internal inline fun <T, R> JSONArray?.mapFilterJsonArray(
    arrayGetter: ArrayGetter<JSONArray, Int, T>,
    crossinline mapper: (T) -> R,
    crossinline predicate: (R) -> Boolean,
): List<R>? {
    this ?: return null
    return try {
        ArrayList<R>().apply {
            repeat(length()) { i ->
                val mapped = mapper(arrayGetter.apply(this@mapFilterJsonArray, i))
                // The predicate sees the mapped value, not the raw element.
                if (predicate(mapped)) add(mapped)
            }
        }
    } catch (e: JSONException) {
        reportException(e)
        null
    }
}

internal fun String.toLongListFromString(): ArrayList<Long> {
    return try {
        // toLongList already handles bad elements, so this catch only sees a string that does not
        // parse as a JSON array.
        JSONArray(this).toLongList()
    } catch (e: JSONException) {
        reportException(e)
        ArrayList()
    }
}

internal fun String.toIntSetFromString(): Set<Int> {
    return try {
        JSONArray(this).toIntSet()
    } catch (e: JSONException) {
        reportException(e)
        emptySet()
    }
}

internal fun JSONObject?.toStringMap(): Map<String, String> {
    this ?: return emptyMap()
    return try {
        LinkedHashMap<String, String>().apply {
            keys().forEach { key ->
                val value = optString(key)
                // Entries with a blank key or value are dropped, and keys keep the order in which
                // keys() returned them.
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    put(key, value)
                }
            }
        }
    } catch (e: JSONException) {
        reportException(e)
        emptyMap()
    }
}

internal fun String?.toBooleanMap(): Map<String, Boolean> {
    if (this.isNullOrBlank()) return emptyMap()
    return try {
        val json = JSONObject(this)
        LinkedHashMap<String, Boolean>().apply {
            json.keys().forEach { key ->
                if (key.isNullOrBlank()) return@forEach
                // optBoolean gives false for a value it cannot read as a boolean, so such keys
                // still appear, mapped to false.
                put(key, json.optBoolean(key))
            }
        }
    } catch (e: JSONException) {
        reportException(e)
        emptyMap()
    }
}

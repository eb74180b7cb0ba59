/*
 * Checks publisher-supplied extra values for a bid request and converts them into JSON-ready
 * forms, then packs the collected map into a JSONObject. coercePubBidRequestExtra sends the two
 * reserved floor keys to strict numeric parsers. Every other key goes to a recursive converter
 * that walks maps, iterables and primitive arrays, dropping unsupported pieces with a warning that
 * names their dotted path. toPubBidRequestExtrasJson puts values as given, so each value must be
 * coerced before it is called.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.CloudXLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * Accepts a Number or a numeric String with surrounding whitespace. For example, " 1.5 " gives
 * 1.5, "-1" gives null, and "NaN" parses but fails the finiteness check.
 */
private fun coerceFloor(value: Any): Double? {
    val double = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull()
        else -> null
    } ?: return null
    if (!double.isFinite() || double < 0) {
        return null
    }
    return double
}

/**
 * All-or-nothing: an empty list, a null element or any element coerceFloor rejects makes the whole
 * result null. String input must be JSON array text, e.g. "[1, \"2.5\"]" gives [1.0, 2.5], while
 * "[1, -2]" gives null.
 */
private fun coerceFloors(value: Any): List<Double>? {
    val items = when (value) {
        is Array<*> -> value.asList()
        is IntArray -> value.asList()
        is LongArray -> value.asList()
        is FloatArray -> value.asList()
        is DoubleArray -> value.asList()
        is Iterable<*> -> value.toList()
        is String -> {
            val trimmed = value.trim()
            if (trimmed.isEmpty()) return null
            // Malformed JSON makes the JSONArray constructor throw, and runCatching turns that
            // into a null result instead of a crash.
            runCatching {
                JSONArray(trimmed).let { array -> (0 until array.length()).map { i -> array.get(i) } }
            }.getOrNull() ?: return null
        }
        else -> return null
    }
    if (items.isEmpty()) {
        return null
    }
    val floors = mutableListOf<Double>()
    for (item in items) {
        val floor = item?.let { coerceFloor(it) } ?: return null
        floors.add(floor)
    }
    return floors
}

/**
 * The path value serves only the warning messages. Non-finite Double and Float values are dropped
 * because org.json rejects NaN and infinities.
 */
private fun coerceJsonValue(
    value: Any?,
    path: String,
    logger: CloudXLogger
): Any? = when (value) {
    null -> null
    is Double -> {
        if (!value.isFinite()) {
            logger.w("Dropped $path: non-finite Double ($value) not permitted in JSON")
            null
        } else {
            value
        }
    }
    is Float -> {
        if (!value.isFinite()) {
            logger.w("Dropped $path: non-finite Float ($value) not permitted in JSON")
            null
        } else {
            value
        }
    }
    is String, is Number, is Boolean -> value
    is Map<*, *> -> coerceJsonObject(value, path, logger)
    is Iterable<*> -> coerceJsonArray(value, path, logger)
    is Array<*> -> coerceJsonArray(value.asList(), path, logger)
    is IntArray -> coerceJsonArray(value.asList(), path, logger)
    is LongArray -> coerceJsonArray(value.asList(), path, logger)
    is FloatArray -> coerceJsonArray(value.asList(), path, logger)
    is DoubleArray -> coerceJsonArray(value.asList(), path, logger)
    else -> {
        logger.w("Dropped $path of unsupported type ${value::class.java.simpleName}")
        null
    }
}

/**
 * Entries with non-string keys, or whose values coerce to null, are skipped one by one. An object
 * left with no entries becomes null, so its parent drops it as well.
 */
private fun coerceJsonObject(
    map: Map<*, *>,
    path: String,
    logger: CloudXLogger
): JSONObject? {
    val obj = JSONObject()
    for ((key, nested) in map) {
        val keyString = key as? String
        if (keyString == null) {
            logger.w("Dropped $path entry with non-string key: $key")
            continue
        }
        val coerced = coerceJsonValue(nested, "$path.$keyString", logger)
        if (coerced != null) {
            obj.put(keyString, coerced)
        }
    }
    return obj.takeIf { it.length() > 0 }
}

/**
 * Unlike objects, arrays are strict. A single null or unsupported element discards the whole
 * array, and an empty array also yields null.
 */
private fun coerceJsonArray(
    items: Iterable<*>,
    path: String,
    logger: CloudXLogger
): JSONArray? {
    val arr = JSONArray()
    for ((index, element) in items.withIndex()) {
        val coerced = coerceJsonValue(element, "$path[$index]", logger)
        if (coerced == null) {
            logger.w("Discarding $path: element at index $index is unsupported")
            return null
        }
        arr.put(coerced)
    }
    return arr.takeIf { it.length() > 0 }
}

/**
 * Coerces a single caller-provided value into its extras representation. The two
 * reserved `local_extra_parameters` fields drop the whole entry if invalid:
 * - `minFloor` → finite, non-negative `Double` (`null` if invalid).
 * - `minFloors` → `List<Double>` serialized via `JSONArray(List)` (`null` if malformed).
 *
 * All other keys are coerced leniently into JSON-compatible values by [coerceJsonValue].
 */
fun coercePubBidRequestExtra(
    key: String,
    value: Any,
    logger: CloudXLogger
): Any? = when (key) {
    MIN_FLOOR_KEY -> coerceFloor(value).also {
        if (it == null) {
            logger.w("Dropped invalid $MIN_FLOOR_KEY value: $value")
        }
    }
    // Valid floors are wrapped in a JSONArray so they serialize as a JSON array.
    MIN_FLOORS_KEY -> coerceFloors(value)?.let(::JSONArray).also {
        if (it == null) {
            logger.w("Dropped invalid $MIN_FLOORS_KEY value: $value")
        }
    }
    else -> coerceJsonValue(value, "local_extra_parameters.$key", logger)
}

/**
 * Serializes the extras map into a [JSONObject] via [JSONObject.put].
 * Returns `null` when there are no extras.
 */
fun Map<String, Any?>.toPubBidRequestExtrasJson(): JSONObject? {
    if (isEmpty()) return null
    val obj = JSONObject()
    // Values go in unchanged, and org.json removes the key when the value put is null.
    forEach { (key, value) -> obj.put(key, value) }
    return obj
}

private const val MIN_FLOORS_KEY = "minFloors"
private const val MIN_FLOOR_KEY = "minFloor"

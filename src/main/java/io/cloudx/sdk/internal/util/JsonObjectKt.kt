/*
 * Recursively converts a JSONObject into an Android Bundle, mapping strings, booleans, numbers,
 * nested objects and arrays to matching Bundle entries. toBundle and putJsonArray call each other,
 * so objects inside arrays become nested Bundles.
 */
@file:JvmName("JsonObjectKt")

package io.cloudx.sdk.internal.util

import android.os.Bundle

import io.cloudx.sdk.internal.CXLogger

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    for (key in keys()) {
        // Any value not matched below, such as JSONObject.NULL, is logged and skipped, so that key
        // is absent from the Bundle.
        val value = opt(key)
        when (value) {
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is JSONObject -> bundle.putBundle(key, value.toBundle())
            is JSONArray -> bundle.putJsonArray(key, value)
            else -> {
                CXLogger.w(
                    "JSONObject.toBundle",
                    "Unsupported type for key '$key': ${value?.javaClass?.name}"
                )
            }
        }
    }
    return bundle
}

/**
 * Put a JSONArray into a Bundle, storing arrays whose first element is a JSONObject
 * as a list of nested Bundles and falling back to String arrays otherwise.
 */
private fun Bundle.putJsonArray(key: String, array: JSONArray) {
    // An empty array has no first element to choose a layout from, so it is stored as an empty
    // String array.
    if (array.length() == 0) {
        putStringArray(key, emptyArray())
        return
    }
    val firstElement = array.opt(0)
    // Only the first element chooses the layout. For example, [{...}, 5] yields a list with one
    // nested Bundle, while [5, {...}] yields a String array holding "5" and the object's JSON
    // text.
    if (firstElement is JSONObject) {
        val nestedBundles = ArrayList<Bundle>(array.length())
        for (i in 0 until array.length()) {
            val element = array.opt(i)
            // Entries that are not JSONObjects are skipped and logged.
            when (element) {
                is JSONObject -> nestedBundles.add(element.toBundle())
                else -> CXLogger.w(
                    "JSONObject.toBundle",
                    "Skipping mixed-type array at key '$key' (entry $i is ${element?.javaClass?.name}, expected JSONObject)"
                )
            }
        }
        putParcelableArrayList(key, nestedBundles)
    } else {
        putStringArray(key, Array(array.length()) { i -> array.optString(i) })
    }
}

/*
 * SharedPreferences helpers for nullable booleans and objects stored as JSON strings. getValue and
 * putValue wrap getJson and putJson, taking a KClass.
 */
package com.ixdatra

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Tells a stored false apart from a missing key, which returns null.
 */
internal fun SharedPreferences.getBooleanOrNull(
    key: String,
    defValue: Boolean,
) = if (contains(key)) {
    getBoolean(key, defValue)
} else {
    null
}

internal fun <T : Any> SharedPreferences.getValue(
    key: String,
    clazz: KClass<T>,
): T? = getJson<T>(key, clazz.java)

/**
 * The fallback runs only when no string is stored. Its result is saved with apply, so later calls
 * return that same value.
 */
internal fun SharedPreferences.getStringOrPut(
    key: String,
    fallback: () -> String,
) = getString(key, null) ?: fallback().apply {
    edit().putString(key, this).apply()
}

@Suppress("unused")
internal fun Editor.putBooleanOrRemove(
    key: String,
    value: Boolean?,
) = if (value != null) {
    putBoolean(key, value)
} else {
    remove(key)
}

internal fun <T : Any> Editor.putValue(
    key: String,
    value: T?,
    clazz: KClass<T>,
) = putJson(key, value, clazz.java)

/**
 * A conversion failure is logged and null is stored; in SharedPreferences, putString with null
 * removes the key.
 */
internal fun <T> Editor.putJson(
    key: String,
    value: T?,
    type: Type,
) = putString(key, runCatching { JsonUtils.toJsonOrNull(value, type) }.onFailure {
    IxdatraLog.e("Failed to convert object to JSON", it)
}.getOrNull())

/**
 * A missing key and a JSON parse failure both give null, so callers cannot tell them apart.
 */
internal fun <T> SharedPreferences.getJson(
    key: String,
    type: Type,
): T? = runCatching { getString(key, null)?.let { JsonUtils.fromJson2<T>(it, type) } }.getOrNull()

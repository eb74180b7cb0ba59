/*
 * Holds parsing and conversion helpers for colors, URL strings and JSON. wrapJson and unwrapJson
 * recurse through lists and JSONArrays themselves and pass maps and JSONObjects to CommonUtils,
 * which calls back into them, so nesting of any depth is converted.
 */
package io.bidmachine.util

import android.graphics.Color
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder

internal object MiscUtils {

    @JvmField
    val DEFAULT_VALUE: Int = 0

    private val hexLowercase = "0123456789abcdef".toCharArray()

    private val hexUppercase = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun notifyIfNotNull(value: Any?, callback: Callback) {
        if (value != null) {
            callback.execute(value)
        }
    }

    /**
     * Null or unparseable input yields null instead of throwing.
     */
    @JvmStatic
    fun parseColor(value: String?): Int? = runCatching { Color.parseColor(value) }.getOrNull()

    @JvmStatic
    fun parseHexColor(value: String?): Int? {
        var t = value
        if (t != null && t.length != 0) {
            // #RRGGBBAA is turned into #AARRGGBB
            if (t.first() == '#' && t.length == 9) {
                // For example #11223344 becomes #44112233; strings of other lengths go to
                // parseColor unchanged.
                t = "#" + t.substring(7) + t.substring(1, 7)
            }
            return runCatching { Color.parseColor(t) }.getOrNull()
        }
        return null
    }

    @JvmStatic
    fun decodeUrl(value: String?): String? {
        if (value == null || value.isEmpty()) {
            return null
        }
        // Strings that java.net.URL already accepts are returned as they are; others are
        // percent-decoded, and a decoding error returns the input unchanged.
        val isValidUrl = value.isNotEmpty() && runCatching { URL(value) }.isSuccess

        if (isValidUrl) {
            return value
        }

        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            value
        } catch (e: IllegalArgumentException) {
            value
        }
    }

    @JvmStatic
    fun wrapJson(value: Any?): Any? {
        return when (value) {
            null -> null
            is List<*> -> JSONArray().also { array ->
                for (entry in value) {
                    // Entries that wrap to null are dropped, so a list of nulls becomes an empty
                    // JSONArray.
                    wrapJson(entry)?.let(array::put)
                }
            }
            is Map<*, *> -> CommonUtils.mapToJson(value)
            else -> value
        }
    }

    @JvmStatic
    fun unwrapJson(value: Any?): Any? {
        return when (value) {
            // JSONObject.NULL counts as null, so it is dropped from the lists and maps built here.
            null, JSONObject.NULL -> null
            is JSONObject -> CommonUtils.jsonToMap(value)
            is JSONArray -> ArrayList<Any>().also { list ->
                for (index in 0 until value.length()) {
                    unwrapJson(value.opt(index))?.let(list::add)
                }
            }
            else -> value
        }
    }
}

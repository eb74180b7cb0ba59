/*
 * Decodes stored strings and ints: the input's bytes form a lookup key into a provider map, and
 * the mapped entry is read as separator-delimited byte values that are turned back into UTF-8
 * text.
 */
package com.garlano.mytunerlib.text.codec

import com.garlano.mytunerlib.core.settings.SharedProviders

object StringDecoder {
    @Volatile
    @JvmField
    var mapProvider: () -> Map<String, String> = SharedProviders.DECODING_MAP_PROVIDER

    @JvmField
    val digitKey = lazy(SharedProviders.CHAR_RANGE_PROVIDER)
    @JvmField
    val separatorKey = lazy(SharedProviders.RANDOM_CHAR_PROVIDER)

    @JvmStatic
    fun decodeInt(value: Int): Int {
        // The int's decimal digits are decoded as a string, and the result must itself parse as an
        // int, or parseInt throws NumberFormatException.
        val encoded = value.toString()
        val decoded = decodeWithMap(encoded, mapProvider())
        return Integer.parseInt(decoded)
    }

    @JvmStatic
    fun decodeString(value: String): String = decodeWithMap(value, mapProvider())

    @JvmStatic
    fun decodeWithMap(value: String, map: Map<String, String>): String {
        // The lookup key is the reversed concatenation of the UTF-8 byte values
        val key = value.toByteArray(Charsets.UTF_8).toList().joinToString("").reversed()
        // For "ab", bytes 97 and 98 join to "9798" and reverse to the key "8979"; an absent key
        // throws a Throwable carrying the input.
        val materialText = map[key] ?: throw Throwable(value)

        return buildString {
            for (char in materialText) {
                // Only digits, the separator and minus signs survive, so a piece like "-12"
                // becomes a signed byte; empty pieces from repeated separators are dropped.
                val isAllowed = char.isDigit() || char == separatorKey.value || char == '-'
                if (isAllowed) append(char)
            }
        }.split(separatorKey.value as Char).filter { value -> value.isNotEmpty() }
            .map { value -> value.toInt().toByte() }.toByteArray().decodeToString()
    }
}

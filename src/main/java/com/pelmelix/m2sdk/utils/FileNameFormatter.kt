package com.pelmelix.m2sdk.utils

/**
 * Names of the SDK's transmission files, which start with their data kind and an underscore
 * ("mnsi_", "wifi_", ...), the prefixes of the analytics events about them.
 */
object FileNameFormatter {
    /** The kind prefix of [fileName] with its underscore, or "" when the name has none. */
    @JvmStatic
    fun eventPrefix(fileName: String): String {
        val end = fileName.indexOf('_')
        return if (end < 0) "" else fileName.substring(0, end + 1)
    }
}

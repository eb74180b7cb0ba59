/*
 * Pulls the trimmed StreamTitle value out of raw ICY metadata, or returns an empty string.
 */
package com.garlano.mytunercustomplayer

import java.util.regex.Pattern

internal object IcyMetadataParser {
    @JvmStatic
    fun parse(rawIcyMetadata: String): String {
        // The lazy group stops at the first quote-semicolon, so "StreamTitle='A';x='B';" yields
        // "A".
        val metaPattern = Pattern.compile("StreamTitle='(.*?)';", Pattern.CASE_INSENSITIVE)
        val matcher = metaPattern.matcher(rawIcyMetadata)

        return if (matcher.find() && matcher.groupCount() > 0) {
            matcher.group(1)?.trim() ?: ""
        } else {
            ""
        }
    }
}

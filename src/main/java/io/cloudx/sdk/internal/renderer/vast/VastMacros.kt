package io.cloudx.sdk.internal.renderer.vast

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.random.Random

/**
 * Fire-time substitution of VAST macros: [TIMESTAMP], [CACHEBUSTING],
 * [CONTENTPLAYHEAD], [ASSETURI], [ERRORCODE]. Every other token, and every known macro
 * without a value, is stripped to an empty string rather than left unresolved. Values are
 * URL-encoded. Macro matching is case-sensitive.
 */
internal object VastMacros {

    /** Every bracketed token shaped like a VAST macro (upper-case, with digits/underscores). */
    private val MACRO_TOKEN_REGEX = Regex("\\[[A-Z][A-Z0-9_]*]")

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The [ASSETURI] value, encoded (also built by navigation.internal.n's last kind). */
    @JvmStatic
    fun encodedAssetUri(asset: String): String = encode(asset)

    /** [CONTENTPLAYHEAD] format: hh:mm:ss.mmm. */
    private fun formatPlayhead(playheadMs: Long): String {
        // Example: 3723456 ms gives 3723 s, so 1 h, 2 min, 3 s and 456 ms, formatted as
        // 01:02:03.456. Hours do not wrap at 24.
        val totalSeconds = playheadMs / 1000L
        val hours = totalSeconds / 3600L
        val minutes = (totalSeconds % 3600L) / 60L
        val seconds = totalSeconds % 60L
        val millis = playheadMs % 1000L
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
    }

    /** [TIMESTAMP] format: ISO-8601 in UTC. */
    private fun formatTimestamp(epochMs: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            // Without this the device zone would be used; with UTC the Z pattern renders the
            // offset as +0000.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date(epochMs))

    /**
     * The value is built only when the token is present, so no random number is drawn and nothing
     * is formatted for absent macros.
     */
    @Suppress("kotlin:S3252") // contains() is String.contains(token) with explicit receiver
    private fun replace(str: String, token: String, value: () -> String): String = if (str.contains(token)) str.replace(token, value()) else str

    /** Replaces every known [values]-bearing macro in [url]; strips all other bracketed tokens. */
    fun substitute(
        url: String,
        values: VastMacroValues,
        nowEpochMs: Long = System.currentTimeMillis(),
        random: Random = Random.Default,
    ): String {
        // TIMESTAMP: always substituted, always encoded.
        var result = replace(url, TIMESTAMP) { encode(formatTimestamp(nowEpochMs)) }

        // CACHEBUSTING: zero-padded 8-digit random.
        result = replace(result, CACHEBUSTING) { "%08d".format(Locale.US, random.nextInt(100_000_000)) }

        // Known macros, substituted only when a value is available at fire time.
        values.contentPlayheadMs?.let { playhead ->
            result = replace(result, CONTENTPLAYHEAD) { encode(formatPlayhead(playhead)) }
        }
        // Encoding turns brackets inside the URI into %5B and %5D, so the final strip cannot cut
        // into a substituted value.
        values.assetUri?.let { asset ->
            result = replace(result, ASSETURI) { encodedAssetUri(asset) }
        }
        values.errorCode?.let { code ->
            result = replace(result, ERRORCODE) { code.toString() }
        }

        // Strip whatever remains un-replaced — unknowns and macros without a fire-time value.
        return result.replace(MACRO_TOKEN_REGEX, "")
    }

    /**
     * Tokens keep their brackets and must all be replaced before the final regex strip, which
     * would otherwise erase them too.
     */
    private const val TIMESTAMP = "[TIMESTAMP]"
    private const val CACHEBUSTING = "[CACHEBUSTING]"
    private const val CONTENTPLAYHEAD = "[CONTENTPLAYHEAD]"
    private const val ASSETURI = "[ASSETURI]"
    private const val ERRORCODE = "[ERRORCODE]"
}

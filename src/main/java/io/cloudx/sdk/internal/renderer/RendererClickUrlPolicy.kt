/*
 * Trims a click URL and returns it for external opening only when its scheme, which is read up to
 * the first colon and lowercased, is http, https, market or intent; otherwise it returns null.
 */
package io.cloudx.sdk.internal.renderer

internal object RendererClickUrlPolicy {
    private val allowedExternalSchemes = setOf("http", "https", "market", "intent")

    fun toExternalUrl(url: String): String? {
        val normalizedUrl = url.trim()
        if (normalizedUrl.isEmpty()) return null

        val scheme = extractScheme(normalizedUrl)
        if (scheme !in allowedExternalSchemes) return null
        return normalizedUrl
    }

    private fun extractScheme(value: String): String? {
        val separatorIndex = value.indexOf(':')
        // No colon, or a colon at index 0 as in ":x", means there is no scheme, so the URL is
        // rejected.
        if (separatorIndex <= 0) return null

        val scheme = value.substring(0, separatorIndex)
        if (!scheme.first().isLetter()) return null
        if (scheme.any { !it.isLetterOrDigit() && it != '+' && it != '-' && it != '.' }) return null
        return scheme.lowercase()
    }
}

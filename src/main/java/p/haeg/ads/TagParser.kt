/*
 * Finds the display-div part of an ad tag with a configured regex and pulls a creative id from it.
 * The config is loaded once, on first use.
 */
package p.haeg.ads

internal object TagParser {

    private val configLazy = lazy { AppConfigHolder.getConfiguration().getArityEventConfig() }
    private val config: ArityEventConfig get() = configLazy.value

    /**
     * The pattern is compiled on every call; dot matches newlines, case is ignored, and only the
     * first match is returned.
     */
    internal fun findTagMatch(tag: String): String? =
        Regex(config.arityDisplayDiv, setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
            .find(tag, 0)
            ?.value

    fun parseTag(tag: String?): TagResult? {
        val json = JsonBuilder()
            .putString("tag", tag)
            .buildJson()

        val tagClean = json.optString("tag")
        // A blank or missing tag gives a null result instead of a TagResult.
        if (tagClean.isNullOrBlank()) return null

        val tagMatch: String? = findTagMatch(tagClean)
        val creativeId: String? = extractValue(tagMatch ?: "")

        return TagResult(tagMatch, creativeId)
    }

    private fun extractValue(tag: String): String? {
        val key = config.creativeIdentifier
        val keyIndex = tag.indexOf(key)
        if (keyIndex == -1) return null

        // The key goes into the regex unescaped, so its characters act as regex syntax; the group
        // captures the shortest quoted value after the key, a colon and optional spaces.
        val regex = Regex("""$key\s*:\s*['"](.+?)['"]""")
        val windowSize = 200
        // Only the key's first occurrence plus 200 characters is searched. For a key at index 10
        // in a 1000-character tag, characters 10 through 210 are searched, 201 in all, and the end
        // is clamped to the tag length.
        val matchText = tag.substring(keyIndex, (keyIndex + windowSize + 1).coerceAtMost(tag.length))
        val match = regex.find(matchText)
        return match?.groupValues?.get(1)
    }
}

package sdk.data.utils

/**
 * Internal utility for consistent pretty-printing of domain models.
 */
internal object MobileModelFormatter {

    /** Indent multiline string by [spaces] spaces. */
    fun indent(text: String, spaces: Int = 2): String {
        // Every line gets the prefix, blank ones included, and the result is joined with "\n";
        // e.g. "a\nb" with 2 spaces gives "  a\n  b".
        val indent = " ".repeat(spaces)
        return text.lines().joinToString("\n") { "$indent$it" }
    }

    /** Compact single-line rendering of [items], joined by [separator]. */
    fun joinCompact(items: Array<out Any?>, separator: String = ", "): String =
        items.asList().joinToString(separator)

    /**
     * Format list with title and count, indenting each line.
     * Example output:
     * Servers (2):
     *   latency = 42 ms
     *   latency = 57 ms
     */
    fun <T> formatList(
        title: String,
        items: List<T>,
        indentSpaces: Int = 2
    ): String {
        // An empty list renders as "Title: None" with no count, never "Title (0):".
        if (items.isEmpty()) return "$title: None"
        // A multiline toString is indented line by line, so nested items stay aligned.
        val body = items.joinToString("\n") { indent(it.toString(), indentSpaces) }
        return "$title (${items.size}):\n$body"
    }

    /** Helper for optional label/value formatting. Returns null when [value] is null. */
    fun label(label: String, value: Any?, unit: String = ""): String? =
        value?.let { "$label: $it$unit" }
}

package io.cloudx.sdk.internal.renderer.vast

/** What a request's `Range` header asks of a file: all of it, one slice, or nothing it has. */
internal sealed class ByteRange {
    object NotRanged : ByteRange()

    /** Bytes [first] to [last], both inclusive. */
    data class Slice(val first: Long, val last: Long) : ByteRange()

    object Unsatisfiable : ByteRange()
}

/**
 * Reads a single-range `bytes=` header against a file of [totalLength] bytes: `bytes=a-b`,
 * `bytes=a-` (to the end) or `bytes=-n` (the last n). No header, another unit or a malformed or
 * multi-range value serves the whole file; a range that starts past the end is unsatisfiable.
 */
internal fun parseByteRange(header: String?, totalLength: Long): ByteRange {
    val spec = header?.trim()?.takeIf { it.startsWith("bytes=", ignoreCase = true) }
        ?.substring("bytes=".length)?.trim() ?: return ByteRange.NotRanged
    if (spec.contains(',')) return ByteRange.NotRanged
    val dash = spec.indexOf('-')
    if (dash < 0) return ByteRange.NotRanged
    val startText = spec.substring(0, dash).trim()
    val endText = spec.substring(dash + 1).trim()
    if (startText.isEmpty()) {
        val suffix = endText.toLongOrNull() ?: return ByteRange.NotRanged
        if (suffix <= 0 || totalLength == 0L) return ByteRange.Unsatisfiable
        return ByteRange.Slice(maxOf(0L, totalLength - suffix), totalLength - 1)
    }
    val first = startText.toLongOrNull() ?: return ByteRange.NotRanged
    val last = if (endText.isEmpty()) totalLength - 1 else endText.toLongOrNull() ?: return ByteRange.NotRanged
    if (first >= totalLength) return ByteRange.Unsatisfiable
    if (last < first) return ByteRange.NotRanged
    return ByteRange.Slice(first, minOf(last, totalLength - 1))
}

// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.y (the RTSP session timing from a
// Range header "npt=START-[END]"): a the start and b the end in microseconds, b unset (C.TIME_UNSET)
// for a live session; c the default timing (from 0, no end).
package com.google.android.exoplayer2.source.rtsp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException

class y(@JvmField val a: Long, @JvmField val b: Long) {
    companion object {
        @JvmField
        val c = y(0, C.TIME_UNSET)

        @JvmStatic
        @Throws(ParserException::class)
        fun a(range: String): y {
            val spec = range.trim()
            if (!spec.startsWith("npt=")) throw ParserException.createForMalformedManifest(range, null)
            val parts = spec.substring(4).split("-", limit = 2)
            try {
                val start = if (parts[0] == "now") 0L else (parts[0].toDouble() * 1_000_000).toLong()
                val end = if (parts.size < 2 || parts[1].isEmpty()) C.TIME_UNSET else (parts[1].toDouble() * 1_000_000).toLong()
                return y(start, end)
            } catch (e: NumberFormatException) {
                throw ParserException.createForMalformedManifest(range, e)
            }
        }
    }
}

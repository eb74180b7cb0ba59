// Minified media3 name androidx.media3.exoplayer.upstream.m (the WAV extractor's ChunkHeader, not
// served): the chunk id b_3 and payload size c; d peeks the 8-byte header (big-endian id,
// little-endian unsigned size) at the input's position.
package androidx.media3.exoplayer.upstream

import io.bidmachine.media3.common.util.p_2
import io.bidmachine.media3.extractor.k

class m(@JvmField val b_3: Int, @JvmField val c: Long) {
    /** As the load error policy's fallback selection: the fallback type and how long it is excluded. */
    constructor(type: Int, exclusionMs: Long, @Suppress("UNUSED_PARAMETER") kind: Int) : this(type, exclusionMs)

    companion object {
        @JvmStatic
        fun d(input: k, scratch: p_2): m {
            input.peekFully(scratch.a_3, 0, 8)
            scratch.F(0)
            val id = scratch.g()
            val bytes = scratch.a_3
            var size = 0L
            for (index in 7 downTo 4) {
                size = (size shl 8) or (bytes[index].toLong() and 0xFF)
            }
            return m(id, size)
        }
    }
}

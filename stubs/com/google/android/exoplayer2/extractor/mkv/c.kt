// Minified name com.google.android.exoplayer2.extractor.mkv.c of ExoPlayer 2 (the app's bundled,
// minified copy): the Matroska extractor's state, as SearchCallbacks' EBML element readers
// (readIntegerElement, readEbmlElement) keep it, with the steps they call:
//   b the varint reader (the served VarintReader: b reads one, c its length in bytes),
//   c the tracks by number, u the track entry being read (e asserts there is one),
//   g the block scratch (h reads up to n bytes of it), i the SeekID scratch, n BlockAdditional,
//   G the block state (0 none, 1 header, 2 laces), M/N the block's track number and its length,
//   K/L/J the lace count, sizes and index, H/I/B the block, duration and cluster times (us),
//   O the sample flags, P BlockAddID, w/x the seek entry's id and position, q the segment's
//   content position, r TimecodeScale (ns, Matroska's default until one is read; j scales by it),
//   C/D the cue times and cluster positions (a asserts they are being read), E whether a cue's
//   cluster position was taken, Q whether the block is a key frame's reference, R the duration
//   timecode. k writes a lace's bytes to the track's output, f commits it as a sample.
package com.google.android.exoplayer2.extractor.mkv

import android.util.SparseArray
import com.google.android.exoplayer2.C as Media
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.j
import com.google.android.exoplayer2.util.LongArray
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util

class c {
    /** The served VarintReader under the members the code calls: b reads, c the last length. */
    class Varints {
        private val reader = VarintReader()
        val c: Int get() = reader.lastLength
        fun b(input: j, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumLength: Int): Long =
            reader.readUnsignedVarint(input, allowEndOfInput, removeLengthMask, maximumLength)
    }

    /** The served ParsableByteArray under the members the code calls. */
    class Bytes(size: Int) {
        @JvmField val bytes = ParsableByteArray(size)
        val a: ByteArray get() = bytes.data
        fun D(limit: Int) = bytes.reset(limit)
        fun G(position: Int) = bytes.setPosition(position)
        fun w(): Long = bytes.readUnsignedInt()
    }

    /** The served LongArray; a adds a value. */
    class Longs {
        @JvmField val values = LongArray()
        fun a(value: Long) = values.add(value)
    }

    @JvmField val b = Varints()
    @JvmField val c = SparseArray<b>()
    @JvmField val g = Bytes(4)
    @JvmField val i = Bytes(4)
    @JvmField val n = Bytes(0)
    private var track: b? = null
    var u: b
        get() = track!!
        set(value) {
            track = value
        }
    @JvmField var w = -1
    @JvmField var x = Media.TIME_UNSET
    @JvmField var q = Media.POSITION_UNSET.toLong()
    @JvmField var r = 1_000_000L
    @JvmField var R = Media.TIME_UNSET
    @JvmField var B = Media.TIME_UNSET
    @JvmField var H = 0L
    @JvmField var I = Media.TIME_UNSET
    private var cueTimes: Longs? = null
    private var cuePositions: Longs? = null
    var C: Longs
        get() = cueTimes!!
        set(value) {
            cueTimes = value
        }
    var D: Longs
        get() = cuePositions!!
        set(value) {
            cuePositions = value
        }
    @JvmField var E = false
    @JvmField var Q = false
    @JvmField var G = 0
    @JvmField var M = 0
    @JvmField var N = 0
    @JvmField var K = 0
    @JvmField var L = IntArray(1)
    @JvmField var J = 0
    @JvmField var O = 0
    @JvmField var P = 0

    fun e(id: Int) {
        if (track == null) {
            throw ParserException.createForMalformedContainer("Element $id must be in a TrackEntry", null)
        }
    }

    fun a(id: Int) {
        if (cueTimes == null || cuePositions == null) {
            throw ParserException.createForMalformedContainer("Element $id must be in a Cues", null)
        }
    }

    fun j(timecode: Long): Long = Util.scaleLargeTimestamp(timecode, r, 1000L)

    fun h(input: j, length: Int) {
        val scratch = g.bytes
        if (scratch.limit() >= length) {
            return
        }
        if (scratch.capacity() < length) {
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, length))
        }
        input.readFully(scratch.data, scratch.limit(), length - scratch.limit())
        scratch.setLimit(length)
    }

    /** Writes one lace of the given size (after the track's stripped header bytes) to its output. */
    fun k(input: j, track: b, size: Int, isBlockGroup: Boolean): Int {
        val output = track.X!!
        var written = 0
        val stripped = track.i
        if (stripped != null) {
            output.sampleData(ParsableByteArray(stripped), stripped.size)
            written += stripped.size
        }
        var remaining = size
        while (remaining > 0) {
            val read = output.sampleData(input, remaining, false)
            if (read == Media.RESULT_END_OF_INPUT) {
                break
            }
            remaining -= read
        }
        return written + size - remaining
    }

    fun f(track: b, timeUs: Long, flags: Int, size: Int, offset: Int) {
        track.X!!.sampleMetadata(timeUs, flags, size, offset, track.j?.b())
    }
}

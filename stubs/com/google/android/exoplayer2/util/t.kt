// Minified ExoPlayer name com.google.android.exoplayer2.util.t (ParsableByteArray), handing on to the
// served one: v reads an unsigned byte, H skips, a the bytes left, f reads into an array.
package com.google.android.exoplayer2.util

class t(@JvmField val g: ParsableByteArray) {
    constructor(data: ByteArray) : this(ParsableByteArray(data))

    constructor(limit: Int) : this(ParsableByteArray(limit))

    fun v(): Int = g.readUnsignedByte()

    fun H(length: Int) = g.skipBytes(length)

    fun a(): Int = g.bytesLeft()

    fun f(buffer: ByteArray, offset: Int, length: Int) = g.readBytes(buffer, offset, length)
}

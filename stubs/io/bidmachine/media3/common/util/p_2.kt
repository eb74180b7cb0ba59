// Minified name io.bidmachine.media3.common.util.p_2 (the ad SDK's copy of media3's
// ParsableByteArray, held by no source file): the bytes a_3, the read position set by F, g reads a
// big-endian int there.
package io.bidmachine.media3.common.util

class p_2(size: Int) {
    @JvmField
    val a_3 = ByteArray(size)

    private var position = 0

    fun F(position: Int) {
        this.position = position
    }

    fun g(): Int {
        val value = ((a_3[position].toInt() and 0xFF) shl 24) or
            ((a_3[position + 1].toInt() and 0xFF) shl 16) or
            ((a_3[position + 2].toInt() and 0xFF) shl 8) or
            (a_3[position + 3].toInt() and 0xFF)
        position += 4
        return value
    }
}

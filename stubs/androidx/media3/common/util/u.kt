// Minified media3 name androidx.media3.common.util.u (ParsableBitArray), handing on to ExoPlayer 2's
// served one: b_3 the bytes it reads, s sets the bit position, i reads bits, v skips bits.
package androidx.media3.common.util

import com.google.android.exoplayer2.util.ParsableBitArray

class u(@JvmField var b_3: ByteArray) {
    private val bits = ParsableBitArray(b_3)

    constructor() : this(ByteArray(4))

    fun s(position: Int) {
        bits.reset(b_3)
        bits.setPosition(position)
    }

    fun i(count: Int): Int = bits.readBits(count)

    fun v(count: Int) = bits.skipBits(count)
}

// Minified name io.bidmachine.media3.common.util.v (the ad SDK's copy of media3's Util, held by no
// source file): a_3 the device description; Z a time in microseconds in milliseconds (unset stays unset);
// J whether an encoding is linear PCM; N the other way; g and i keep a value within bounds.
package io.bidmachine.media3.common.util

import android.os.Build

object v {
    @JvmField
    val a_3: String = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"

    /** The device description, as the player's release log writes it. */
    @JvmField
    val b_3: String = a_3

    /** The value kept within min..max. */
    @JvmStatic
    fun g(value: Float, min: Float, max: Float): Float = maxOf(min, minOf(value, max))

    /** A time in milliseconds in microseconds (unset stays unset). */
    @JvmStatic
    fun N(timeMs: Long): Long = com.google.android.exoplayer2.util.Util.msToUs(timeMs)

    @JvmStatic
    fun Z(timeUs: Long): Long = com.google.android.exoplayer2.util.Util.usToMs(timeUs)

    @JvmStatic
    fun J(encoding: Int): Boolean = com.google.android.exoplayer2.util.Util.isEncodingLinearPcm(encoding)

    /** The value kept within min..max. */
    @JvmStatic
    fun i(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

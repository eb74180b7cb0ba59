// Minified name io.bidmachine.media3.common.util.v (the ad SDK's copy of media3's Util, not in the
// first commit): a_3 the device description; Z a time in microseconds in milliseconds (unset stays unset);
// J whether an encoding is linear PCM.
package io.bidmachine.media3.common.util

import android.os.Build

object v {
    @JvmField
    val a_3: String = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"

    @JvmStatic
    fun Z(timeUs: Long): Long = com.google.android.exoplayer2.util.Util.usToMs(timeUs)

    @JvmStatic
    fun J(encoding: Int): Boolean = com.google.android.exoplayer2.util.Util.isEncodingLinearPcm(encoding)

    /** The value kept within min..max. */
    @JvmStatic
    fun i(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

// Minified media3 name androidx.media3.common.util.d0 (Util, not served), handing on to ExoPlayer
// 2's Util: a the device description, S an xs:dateTime in milliseconds, J whether an encoding is
// linear PCM, i a value held within bounds, b0 microseconds to milliseconds, C the wall-clock time
// now from an elapsed-realtime epoch offset, H the content type an address names (0 DASH,
// 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other).
package androidx.media3.common.util

import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.util.Util

object d0 {
    @JvmField
    val a: String = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"

    @JvmStatic
    fun S(value: String): Long = Util.parseXsDateTime(value)

    @JvmStatic
    fun J(encoding: Int): Boolean = Util.isEncodingLinearPcm(encoding)

    @JvmStatic
    fun H(uri: Uri): Int = Util.inferContentType(uri)

    @JvmStatic
    fun i(value: Int, min: Int, max: Int): Int = Util.constrainValue(value, min, max)

    @JvmStatic
    fun b0(timeUs: Long): Long = Util.usToMs(timeUs)

    @JvmStatic
    fun C(elapsedRealtimeEpochOffsetMs: Long): Long = Util.getNowUnixTimeMs(elapsedRealtimeEpochOffsetMs)
}

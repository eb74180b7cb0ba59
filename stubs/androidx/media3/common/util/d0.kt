// Minified media3 name androidx.media3.common.util.d0 (Util, not served), handing on to ExoPlayer
// 2's Util: a the device description, S an xs:dateTime in milliseconds, J whether an encoding is
// linear PCM.
package androidx.media3.common.util

import android.os.Build
import com.google.android.exoplayer2.util.Util

object d0 {
    @JvmField
    val a: String = "${Build.DEVICE}, ${Build.MODEL}, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"

    @JvmStatic
    fun S(value: String): Long = Util.parseXsDateTime(value)

    @JvmStatic
    fun J(encoding: Int): Boolean = Util.isEncodingLinearPcm(encoding)
}

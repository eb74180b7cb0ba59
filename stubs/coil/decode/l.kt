// Minified coil.decode.l: a, the filtering paint a rotated bitmap is drawn with.
package coil.decode

import android.graphics.Paint

object l {
    @JvmField
    val a = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

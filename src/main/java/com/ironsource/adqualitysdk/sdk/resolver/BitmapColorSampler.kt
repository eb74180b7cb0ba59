package com.ironsource.adqualitysdk.sdk.resolver

import android.graphics.Bitmap
import android.graphics.Color

/** Samples a view's screenshot: every [step]-th pixel of each [step]-th row. */
class BitmapColorSampler(@JvmField val step: Int = 1) {

    companion object {
        /** The mean colour (opaque ARGB) of the bitmap's sampled pixels; 0 for an empty bitmap. */
        @JvmStatic
        fun sampleBitmap(tracker: BitmapColorSampler, bitmap: Bitmap): Int {
            val step = tracker.step.coerceAtLeast(1)
            var red = 0L
            var green = 0L
            var blue = 0L
            var count = 0L
            for (y in 0 until bitmap.height step step) {
                for (x in 0 until bitmap.width step step) {
                    val pixel = bitmap.getPixel(x, y)
                    red += Color.red(pixel)
                    green += Color.green(pixel)
                    blue += Color.blue(pixel)
                    count++
                }
            }
            if (count == 0L) return 0
            return Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
        }
    }
}

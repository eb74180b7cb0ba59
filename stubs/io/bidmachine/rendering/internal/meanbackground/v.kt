// Stand-in for the minified name io.bidmachine.rendering.internal.meanbackground.v (the ad
// renderer's mean background detector; the renderer SDK is not served): d holds its settings (b),
// e is the colour calculator whose f gives the mean colour of a bitmap's region, the work each of
// the detector's per-corner jobs does (the media service's lambda group, task 15).
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

class v(@JvmField val d: Settings, @JvmField val e: Calculator) {

    class Settings(@JvmField val b: Any?)

    class Calculator {
        /** The mean colour (each channel averaged) of the region's pixels inside the bitmap; null when none are. */
        fun f(bitmap: Bitmap, region: Rect): Int? {
            val area = Rect(region)
            if (!area.intersect(0, 0, bitmap.width, bitmap.height)) return null
            val count = area.width() * area.height()
            if (count <= 0) return null
            val pixels = IntArray(count)
            bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
            var a = 0L
            var r = 0L
            var g = 0L
            var b = 0L
            for (pixel in pixels) {
                a += Color.alpha(pixel)
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
            }
            return Color.argb((a / count).toInt(), (r / count).toInt(), (g / count).toInt(), (b / count).toInt())
        }
    }
}

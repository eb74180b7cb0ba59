// Stand-in (the ad renderer is not served) for the minified name
// io.bidmachine.rendering.internal.meanbackground.e: the mean background detector's corner
// settings as its per-corner step (foundation.gestures.m case 12) reads them: a the margin from
// the area's edges, b the side of each corner square, c the scaler that turns either into pixels
// for an area of the given width and height.
package io.bidmachine.rendering.internal.meanbackground

class e(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Scaler) {
    fun interface Scaler {
        fun b(width: Int, height: Int, value: Any?): Int
    }
}

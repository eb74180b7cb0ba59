// Stand-in for the minified name androidx.compose.ui.graphics.j1: the reusable scope a graphics
// layer block writes to: a alpha, g and h the x and y scale, q the transform origin (packed), j the
// shape, l the size (packed), n the layout direction, m the density, p the outline made from them.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class j1 {
    @JvmField
    var j: n1 = object : n1, Shape by RectangleShape {}

    @JvmField
    var l: Long = 0L

    @JvmField
    var n: LayoutDirection = LayoutDirection.Ltr

    @JvmField
    var m: Density = Density(1f)

    @JvmField
    var p: Outline? = null

    var alpha: Float = 1f
        private set
    var scaleX: Float = 1f
        private set
    var scaleY: Float = 1f
        private set
    var transformOrigin: Long = 0L
        private set

    fun a(value: Float) {
        alpha = value
    }

    fun g(value: Float) {
        scaleX = value
    }

    fun h(value: Float) {
        scaleY = value
    }

    fun q(value: Long) {
        transformOrigin = value
    }
}

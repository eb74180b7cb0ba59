// Stand-in for the minified name androidx.compose.ui.graphics.drawscope.h: how a shape or image is
// drawn; b is the filled style.
package androidx.compose.ui.graphics.drawscope

open class h {
    companion object {
        @JvmField
        val b = h()
    }
}

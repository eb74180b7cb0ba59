// Minified Compose name androidx.compose.ui.semantics.n: a semantics node; g() its
// bounds in the root, whose a() is the top-left corner packed as an offset (x in the high bits).
package androidx.compose.ui.semantics

open class n(@JvmField var bounds: Bounds) {
    class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
        fun a(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
    }

    fun g(): Bounds = bounds
}

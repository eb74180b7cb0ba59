// Stand-in for the minified name androidx.compose.ui.unit.l: reads a size in dp packed in a Long
// (width's float bits high, height's low): b the width, a the height.
package androidx.compose.ui.unit

object l {
    @JvmStatic
    fun a(size: Long): Float = Float.fromBits(size.toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())
}

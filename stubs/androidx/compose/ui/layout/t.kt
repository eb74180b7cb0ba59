// Stand-in for the minified name androidx.compose.ui.layout.t: the content scale helpers; a(source
// size, destination size) is the scale that fits the source inside the destination (the smaller of
// the width and height ratios; sizes are two floats packed in a Long, width in the high bits).
package androidx.compose.ui.layout

object t {
    @JvmStatic
    fun a(srcSize: Long, dstSize: Long): Float {
        val widthScale = Float.fromBits((dstSize ushr 32).toInt()) / Float.fromBits((srcSize ushr 32).toInt())
        val heightScale = Float.fromBits(dstSize.toInt()) / Float.fromBits(srcSize.toInt())
        return minOf(widthScale, heightScale)
    }
}

// Stand-in for the minified name androidx.compose.ui.layout.h: content scales: c fits the source
// inside the destination (scaled up or down), d fits it inside without scaling it up. Scale
// factors are two equal floats packed in a Long (x in the high bits).
package androidx.compose.ui.layout

object h {
    private fun pack(scale: Float): Long =
        (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmField
    val c: i = object : i {
        override fun j(srcSize: Long, dstSize: Long): Long = pack(t.a(srcSize, dstSize))
    }

    @JvmField
    val d: i = object : i {
        override fun j(srcSize: Long, dstSize: Long): Long = pack(minOf(1f, t.a(srcSize, dstSize)))
    }
}

// Stand-in for the minified name androidx.compose.ui.layout.t: the content scale helpers; a(source
// size, destination size) is the scale that fits the source inside the destination (the smaller of
// the width and height ratios; sizes are two floats packed in a Long, width in the high bits).
// i(modifier) is the served materializerOf: the block that applies modifier to the node being
// composed, called with the node's updater (from resolver.bf.e), the composer and the flags.
// l(coordinates) is the node's position in the root, two floats packed as geometry.e reads them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.runtime.o
import androidx.compose.ui.Modifier

object t {
    @JvmStatic
    fun a(srcSize: Long, dstSize: Long): Float {
        val widthScale = Float.fromBits((dstSize ushr 32).toInt()) / Float.fromBits((srcSize ushr 32).toInt())
        val heightScale = Float.fromBits(dstSize.toInt()) / Float.fromBits(srcSize.toInt())
        return minOf(widthScale, heightScale)
    }

    @JvmStatic
    fun i(modifier: Modifier): Function3<Any?, o, Int, Unit> {
        // A composable block is a Function3 (updater, composer, flags) once compiled.
        val materializer = materializerOf(modifier) as Any as Function3<Any?, Any?, Int, Unit>
        return { updater, composer, changed -> materializer.invoke(updater, composer.a_composer(), changed) }
    }

    @JvmStatic
    fun l(coordinates: q): Long {
        val position = coordinates.coordinates.positionInRoot()
        return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

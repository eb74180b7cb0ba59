// Stand-in for the minified name androidx.compose.ui.layout.q: a laid-out node's coordinates (the
// served LayoutCoordinates, wrapped); f() its size in pixels packed in a Long, width in the high 32
// bits and height in the low 32 bits. t.l gives its position in the root.
package androidx.compose.ui.layout

class q(@JvmField val coordinates: LayoutCoordinates) {
    fun f(): Long {
        val size = coordinates.size
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    }
}

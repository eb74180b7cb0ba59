// Stand-in for the minified name androidx.compose.ui.graphics.drawscope.f: a draw scope; c() the
// drawing area's size (packed as geometry.k reads it), n(image, topLeft, style) draws an image with
// its top left corner at an offset packed as geometry offsets are.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.p0

interface f {
    fun c(): Long

    fun n(image: p0, topLeft: Long, style: h)

    companion object
}

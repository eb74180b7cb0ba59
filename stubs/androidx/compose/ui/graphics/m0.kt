// Stand-in for the minified name androidx.compose.ui.graphics.m0: a is the rectangle shape (the
// served RectangleShape); k(modifier, shape, flags) clips the content to shape (the graphics layer
// that the flags describe reduced to its clip); m the luminance of a packed colour (the served
// Color.luminance).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object m0 {
    @JvmField
    val a: n1 = object : n1 {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            RectangleShape.createOutline(size, layoutDirection, density)
    }

    @JvmStatic
    fun k(modifier: Modifier, shape: Shape, flags: Int): Modifier = modifier.clip(shape)

    @JvmStatic
    fun m(color: Long): Float = Color(color.toULong()).luminance()
}

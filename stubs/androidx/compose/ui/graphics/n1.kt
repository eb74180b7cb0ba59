// Stand-in for the minified name androidx.compose.ui.graphics.n1: a shape (the served Shape); a makes
// its outline for a size packed in a Long (width in the high bits, as geometry.e reads it).
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface n1 : Shape {
    fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        createOutline(
            Size(androidx.compose.ui.geometry.e.b(size), androidx.compose.ui.geometry.e.c(size)),
            layoutDirection,
            density
        )
}

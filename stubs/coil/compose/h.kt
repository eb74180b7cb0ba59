// Stand-in for the minified name coil.compose.h: an image painter's success state: a the painter
// of the loaded image, b the result.
package coil.compose

class h(@JvmField val a: androidx.compose.ui.graphics.painter.Painter, @JvmField val b: coil.request.o)

// Stand-in for the minified name coil.compose.f: an image painter's error state: a the painter of
// the error drawable (null: none), b the result.
package coil.compose

class f(@JvmField val a: androidx.compose.ui.graphics.painter.Painter?, @JvmField val b: coil.request.d)

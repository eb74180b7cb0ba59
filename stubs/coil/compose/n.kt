// Minified coil.compose.n (Coil's AsyncImagePainter): r, the request it paints, and s, the image
// loader that loads it, as compose state; n_2 the content scale it is drawn with; j(drawable) the
// painter that draws a loaded drawable.
package coil.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap

open class n(request: coil.request.h) {
    @JvmField
    val r: MutableState<coil.request.h> = mutableStateOf(request)

    @JvmField
    val s: MutableState<coil.n?> = mutableStateOf(null)

    @JvmField
    var n_2: androidx.compose.ui.layout.i = androidx.compose.ui.layout.h.c

    fun j(drawable: Drawable): Painter = BitmapPainter(drawable.toBitmap().asImageBitmap())
}

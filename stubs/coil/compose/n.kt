// Minified coil.compose.n (Coil's AsyncImagePainter): r, the request it paints, as compose state.
package coil.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class n(request: coil.request.h) {
    @JvmField
    val r: MutableState<coil.request.h> = mutableStateOf(request)
}

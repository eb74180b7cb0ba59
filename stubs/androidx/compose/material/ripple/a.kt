// Minified Compose name androidx.compose.material.ripple.a: a ripple host whose i
// state flips to redraw it.
package androidx.compose.material.ripple

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class a {
    @JvmField
    val i: MutableState<Any?> = mutableStateOf(false)
}

// Minified Compose name androidx.compose.ui.graphics.vector.j0: a vector painter;
// i counts its invalidations, l_3 the count it last drew.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

open class j0 {
    @JvmField
    val i: MutableIntState = mutableIntStateOf(0)

    @JvmField
    var l_3: Int = 0
}

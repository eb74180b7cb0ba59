// Stand-in for the minified name androidx.compose.material.h: a the local colour set (an f; the
// light set where nothing provides one).
package androidx.compose.material

import androidx.compose.runtime.p1
import androidx.compose.runtime.staticCompositionLocalOf

object h {
    @JvmField
    val a: p1 = p1(staticCompositionLocalOf<Any?> { f(true) })
}

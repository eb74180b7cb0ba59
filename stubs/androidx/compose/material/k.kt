// Stand-in for the minified name androidx.compose.material.k: a the local content colour (a boxed
// a0; black where nothing provides one).
package androidx.compose.material

import androidx.compose.runtime.p1
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.a0

object k {
    @JvmField
    val a: p1 = p1(staticCompositionLocalOf<Any?> { a0(Color.Black.value.toLong()) })
}

// Stand-in for the minified name androidx.compose.foundation.layout.n0: the size modifiers (the
// served SizeKt). a fills the whole space offered, as does b (a native ad's content);
// f(modifier, width, height) sets a size in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object n0 {
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun f(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}

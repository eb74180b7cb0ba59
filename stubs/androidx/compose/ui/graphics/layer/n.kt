// Minified name androidx.compose.ui.graphics.layer.n (R8 merged helpers): t and s let a window's
// content fit the system bars or draw behind them (API 35 and API 30 forms of the same call).
package androidx.compose.ui.graphics.layer

import android.view.Window

object n {
    @JvmStatic
    fun t(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    @JvmStatic
    fun s(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    /** A loaded list handed on with its kind (datastore.core.f block 3): the pair of the two. */
    @JvmStatic
    fun r(items: List<*>, kind: Any?): Pair<List<*>, Any?> = items to kind
}

// Minified name androidx.compose.ui.graphics.layer.n (R8 merged helpers): t and s let a window's
// content fit the system bars or draw behind them (API 35 and API 30 forms of the same call); r hands
// a loaded list on with its kind, as a pair (datastore/core/f.kt block 3).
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

    @JvmStatic
    fun r(items: List<*>, kind: Any?): Pair<List<*>, Any?> = Pair(items, kind)
}

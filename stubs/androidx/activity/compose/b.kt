// Stand-in for the minified name androidx.activity.compose.b: the app's R8 merged
// compose effect results under it. Written: kind 4, the Moloco web view host's dispose, which takes
// the hosted web view (a_3) out of its parent so that a later host can add it again.
package androidx.activity.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult

class b(@JvmField val a_3: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 4) {
            val view = a_3 as View
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}

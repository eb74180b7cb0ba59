// Stand-in for the minified name androidx.compose.ui.platform.e3: b(view) the composition context
// (a recomposer) set on a view under the compose view-tag id.
package androidx.compose.ui.platform

import android.view.View

object e3 {
    @JvmStatic
    fun b(view: View): Any? = view.getTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context)
}

// Stand-in for the minified name androidx.compose.ui.platform.d0: the view that hosts a composition
// (Compose's own host view is internal to the served library). c(view, event) and b(event, view) hand
// a key event and a generic motion event to the plain view group dispatch, which the host falls back
// on when no composable takes the event.
package androidx.compose.ui.platform

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup

open class d0(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    private fun dispatchKeyToGroup(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    private fun dispatchMotionToGroup(event: MotionEvent): Boolean = super.dispatchGenericMotionEvent(event)

    companion object {
        @JvmStatic
        fun c(view: d0, event: KeyEvent): Boolean = view.dispatchKeyToGroup(event)

        @JvmStatic
        fun b(event: MotionEvent, view: d0): Boolean = view.dispatchMotionToGroup(event)
    }
}

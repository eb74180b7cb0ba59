// Stand-in: how the ad networks' stand-in banner views report an impression: once,
// the first time the view is attached to a window while it holds a rendered creative.
package io.cloudx.standin

import android.view.View

fun reportImpressionOnAttach(view: View, rendered: () -> Boolean, impression: () -> Unit) {
    var reported = false
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (rendered() && !reported) {
                reported = true
                impression()
            }
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

// Stand-in for the minified Moloco SDK name com.moloco.sdk.internal.b (the SDK's internals are not
// in this source): waits for a container to be attached to a window, then stops listening to the
// watched view and attaches the ad view to the container (c.a).
package com.moloco.sdk.internal

import android.view.View
import android.view.ViewGroup

class b(private val container: ViewGroup, private val adView: c, private val watched: View) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        watched.removeOnAttachStateChangeListener(this)
        c.a(adView, container)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}

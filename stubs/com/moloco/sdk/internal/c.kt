// Stand-in for the minified Moloco SDK name com.moloco.sdk.internal.c (the SDK's internals are not
// in this source): an ad's view; a(adView, container) attaches it to its container, taking it
// from a former parent first.
package com.moloco.sdk.internal

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

open class c(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(adView: c, container: ViewGroup) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.addView(adView)
        }
    }
}

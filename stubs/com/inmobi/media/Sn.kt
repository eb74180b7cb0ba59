// Stand-in for the minified InMobi SDK name com.inmobi.media.Sn (the SDK is not served): a(view,
// Rn) the step the SDK runs on an ad view; no ad runs here, so it changes nothing.
package com.inmobi.media

import android.view.View

object Sn {
    @JvmStatic
    fun a(view: View, target: Rn): Any? = Unit
}

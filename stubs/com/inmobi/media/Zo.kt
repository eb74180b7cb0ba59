// Stand-in for the minified InMobi SDK name com.inmobi.media.Zo (the SDK is not served): a(view,
// Yo) the step the SDK runs on an ad view; no ad runs here, so it changes nothing.
package com.inmobi.media

import android.view.View

object Zo {
    @JvmStatic
    fun a(view: View, target: Yo): Any? = Unit
}

// Minified name com.google.android.exoplayer2.ui.b0: a layout listener R8 merged from several
// roles, built with its owner (a) and the role (kind). Kind 3: the MRAID web view of an EventLink;
// on each layout the view's rectangle on screen goes to the link's position holder (scope in
// pixels, connectivityManager in dp) and the position flow (holder) gets the new position.
// Written for the build: it reads EventLink.
package com.google.android.exoplayer2.ui

import android.graphics.Rect
import android.view.View
import com.garlano.mytunerlib.core.EventLink
import kotlinx.coroutines.flow.MutableStateFlow

class b0(@JvmField val a: Any?, @JvmField val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (kind != 3) return
        val link = a as EventLink
        val positions = link.ipv6Resolver as EventLink
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val onScreen = positions.scope as Rect
        onScreen.set(location[0], location[1], location[0] + v.width, location[1] + v.height)
        positions.toDpRect(onScreen, positions.connectivityManager as Rect)
        @Suppress("UNCHECKED_CAST")
        (link.holder as MutableStateFlow<Any?>).value =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w(positions)
    }
}

// Stand-in for a minified Moloco SDK class, not served (ad SDKs get plain
// stand-ins): an ad view's holder of whether the view is on screen (a_3), which the renderer's
// visibility callback sets.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.b1

class c0 {
    @JvmField val a_3 = b1(false)
}

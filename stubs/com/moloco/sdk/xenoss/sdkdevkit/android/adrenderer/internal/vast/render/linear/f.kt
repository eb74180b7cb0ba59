// Stand-in for a minified Moloco SDK class, not served (ad SDKs get plain
// stand-ins): a linear VAST ad's player state as the merged lambdas read it: x its tracking (f the
// urls for a mute, e for an unmute, k the tracker that sends them), A the play position, h_3 the
// media's url.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1

class f(@JvmField val x: Tracking, @JvmField val A: Long?, @JvmField val h_3: String?) {
    class Tracking(@JvmField val f: List<*>?, @JvmField val e: List<*>?, @JvmField val k: m1)
}

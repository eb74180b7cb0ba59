// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// VAST error tracking: g sends the tracking urls with an error code through a tracker; the ad
// server cannot be reached here, so nothing is sent. b(context) (the merged
// NativeAdFactory's case 4): the SDK's helper for a context; the stand-in SDK makes nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context

object x {
    @JvmStatic
    fun g(tracker: m1, urls: List<*>, errorCode: Any?, flags: Int) {
    }

    @JvmStatic
    fun b(context: Context): Any? = Unit
}

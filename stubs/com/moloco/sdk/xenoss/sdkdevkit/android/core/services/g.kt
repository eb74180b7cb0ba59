// Stand-in for a minified Moloco SDK class, not served: an ad view's position on the
// screen in dp (x, y).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g(@JvmField val a: Float, @JvmField val b: Float)

// Stand-in for a minified Moloco SDK class, not served: an ad view's size in dp
// (width, height).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h(@JvmField val a: Float, @JvmField val b: Float)

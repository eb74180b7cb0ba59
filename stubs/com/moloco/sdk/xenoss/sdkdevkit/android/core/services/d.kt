// Stand-in for a minified Moloco SDK class, not served: an ad view's placement (what it
// belongs to, its position and its size), compared by value so an unchanged layout is not
// reported twice.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d(@JvmField val a: Any?, @JvmField val b: g, @JvmField val c: h)

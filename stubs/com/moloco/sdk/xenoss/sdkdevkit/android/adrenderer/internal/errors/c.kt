// Stand-in for a minified Moloco SDK class, not served: an ad renderer's failure.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class c(@JvmField val a: String? = null)

// Stand-in for a minified Moloco SDK class, not served: a DEC ad's app icon; b is
// where the icon is loaded from (a URI, or the local file's path once cached).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class o0(@JvmField val a: Any?, @JvmField val b: String?, @JvmField val c: Any?)

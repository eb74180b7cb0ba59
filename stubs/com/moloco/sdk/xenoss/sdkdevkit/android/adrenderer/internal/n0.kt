// Stand-in for a minified Moloco SDK class, not served: a DEC (end card) ad's data;
// h is its app icon.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class n0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: o0?,
    @JvmField val i: Any?
)

// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b
// (Moloco not served): a holder R8 merged from several, its kind a (0 when made without one) and
// the two objects b and c_3 it was made with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class b(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) {
    constructor(b: Any?, c: Any?) : this(0, b, c)
}

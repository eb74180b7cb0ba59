// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b
// (Moloco not served): a holder R8 merged from several, its kind a (0 when made without one) and
// the two objects b and c_3 it was made with; as a BidMachine callback (kind 28) it passes a result
// on to c_3.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class b(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : io.bidmachine.util.Callback {
    constructor(b: Any?, c: Any?) : this(0, b, c)

    /** Kind 28 (a deep link's fallback launch, b its link): hands whether it opened to c_3's callback. */
    override fun execute(value: Any) {
        io.bidmachine.rendering.utils.HandlerUtils.postCallback(value, c_3 as io.bidmachine.util.ResultCallback)
    }
}

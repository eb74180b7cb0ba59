// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// VAST ad whose media a native ad task downloads. As its request: g its measurer, b_3 how it loads, s
// whether it was shown, t whether it finished loading.
package io.bidmachine.iab.vast

import java.util.concurrent.atomic.AtomicBoolean

open class i() {
    @JvmField
    var g: io.bidmachine.iab.measurer.c? = null

    @JvmField
    var b_3: io.bidmachine.iab.a? = null

    @JvmField
    val s = AtomicBoolean(false)

    @JvmField
    val t = AtomicBoolean(false)

    constructor(loadMode: io.bidmachine.iab.a?) : this() {
        b_3 = loadMode
    }
}

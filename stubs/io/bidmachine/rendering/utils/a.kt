// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a url
// request (its url, headers, factory and the holder d reports to): f the executor its task g was
// scheduled on, h the executor requests start on, c reports a failure to the holder. Ad requests
// are not made here: its run reports that failure.
package io.bidmachine.rendering.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class a(
    @JvmField val a: String,
    @JvmField val b: Map<String, String>,
    @JvmField val d: Map<String, String>,
    @JvmField val e: Any?,
    @JvmField val i: com.ironsource.adqualitysdk.sdk.i.nb
) : Runnable {
    @JvmField
    var f: Executor? = null

    @JvmField
    var g: Runnable? = null

    fun c(error: io.bidmachine.rendering.model.h0) {
        i.d = error
    }

    override fun run() {
        c(io.bidmachine.rendering.model.h0("ad requests are not made: $a"))
    }

    companion object {
        @JvmField
        val h: Executor = Executors.newSingleThreadExecutor()
    }
}

// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// ad controller's element actions: 0 a simulated click on an ad form element (c_3 the click data),
// 1 the start of a startable element (c_3 the reason). The ad forms are stand-ins with no click
// handling of their own, so 0 does nothing.
package io.bidmachine.rendering.internal.controller

class v(@JvmField val a_3: Int, @JvmField val b_3: Any?, @JvmField val c_3: Any?) : Runnable {
    override fun run() {
        if (a_3 == 1) (b_3 as io.bidmachine.rendering.internal.t).start(c_3 as String?)
    }
}

// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// task a url request (rendering.utils.a) schedules: it runs the request.
package io.bidmachine.rendering.internal.controller

class e(@JvmField val a_3: io.bidmachine.rendering.utils.a) : Runnable {
    override fun run() {
        a_3.run()
    }
}

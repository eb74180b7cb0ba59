// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// renderer error: a makes one from a failure.
package io.bidmachine.rendering.model

object g0 {
    @JvmStatic
    fun a(cause: Throwable): h0 = h0(cause.message ?: cause.toString())
}

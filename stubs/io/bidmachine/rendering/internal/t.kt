// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): an
// ad element that can be started.
package io.bidmachine.rendering.internal

interface t {
    fun start(reason: String?)
}

// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): an
// ad event type the renderer's listeners are kept by.
package io.bidmachine.rendering.model

open class m0(@JvmField val a: String?)

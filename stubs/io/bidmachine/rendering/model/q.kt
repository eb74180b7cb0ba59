// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): an
// image given inline: a its Base64 data.
package io.bidmachine.rendering.model

open class q(@JvmField val a: String)

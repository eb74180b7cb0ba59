// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// media source's urls (a).
package io.bidmachine.rendering.model

open class w1(@JvmField val a: List<Any?>)

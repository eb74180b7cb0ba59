// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// media request: b_3 its id, c its classifier.
package io.bidmachine.rendering.internal.repository

open class l(@JvmField val b_3: Any?, @JvmField val c: Any?)

// Stand-in (playback part) for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// media request's factory, built with its kind.
package io.bidmachine.media3.exoplayer

open class f(@JvmField val a: Int)

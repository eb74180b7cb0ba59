// Stand-in (playback part) for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// VAST ad whose media a native ad task downloads.
package io.bidmachine.iab.vast

open class i

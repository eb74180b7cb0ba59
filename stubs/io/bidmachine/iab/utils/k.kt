// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// click data an ad element's simulated click is made with.
package io.bidmachine.iab.utils

open class k

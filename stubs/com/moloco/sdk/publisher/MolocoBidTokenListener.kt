// Stand-in for the Moloco SDK's bid token callback (an ad network, not served here).
package com.moloco.sdk.publisher

fun interface MolocoBidTokenListener {
    fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?)
}

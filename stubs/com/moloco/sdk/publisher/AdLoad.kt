// Stand-in for the Moloco SDK's ad loading (an ad network, not served here): an ad
// loads from a bid's markup and tells its listener.
package com.moloco.sdk.publisher

interface AdLoad {
    val isLoaded: Boolean

    fun load(bidResponseJson: String, listener: Listener?)

    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}

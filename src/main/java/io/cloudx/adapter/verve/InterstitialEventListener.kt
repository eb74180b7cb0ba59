/*
 * Forwards HyBid interstitial callbacks to the owning adapter's CloudX listener and logs each one
 * through the adapter's logger. Load failures are translated by ErrorMapper before they are
 * reported. Once destroy has cleared the adapter's listener, every event is logged but dropped.
 */
package io.cloudx.adapter.verve

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

internal class InterstitialEventListener(private val adapter: VerveInterstitialAdapter) :
    HyBidInterstitialAd.Listener {

    override fun onInterstitialLoaded() {
        adapter.logger.d("Interstitial ad loaded")
        adapter.listener?.onAdLoaded()
    }

    override fun onInterstitialLoadFailed(error: Throwable?) {
        adapter.logger.e("Interstitial ad failed to load: $error")
        adapter.listener?.onAdError(ErrorMapper.map(error))
    }

    override fun onInterstitialImpression() {
        adapter.logger.d("Interstitial ad impression")
        // One SDK impression is reported as displayed first and then as an impression.
        adapter.listener?.onAdDisplayed()
        adapter.listener?.onAdImpression()
    }

    override fun onInterstitialClick() {
        adapter.logger.d("Interstitial ad clicked")
        adapter.listener?.onAdClicked()
    }

    override fun onInterstitialDismissed() {
        adapter.logger.d("Interstitial ad hidden")
        adapter.listener?.onAdHidden()
    }
}

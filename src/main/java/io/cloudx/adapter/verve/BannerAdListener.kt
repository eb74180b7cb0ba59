/*
 * Relays HyBid banner view callbacks to the owning BannerAdapter's listener, logging each one. It
 * reads the adapter's current listener and view on every call, so events that arrive after the
 * adapter is destroyed are dropped.
 */
package io.cloudx.adapter.verve

import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.toCloudXError

import net.pubnative.lite.sdk.views.HyBidAdView

/**
 * Listener that forwards Verve banner callbacks to the parent [BannerAdapter]
 * and its [CloudXAdViewAdapterListener].
 */
internal class BannerAdListener(
    private val adapter: BannerAdapter,
) : HyBidAdView.Listener {

    override fun onAdLoaded() {
        // If the view has already been cleared, for example by destroy, the load is ignored and
        // nothing is reported.
        val view = adapter.adView ?: return
        adapter.logger.d("Banner ad loaded")
        adapter.listener?.onAdLoaded(view)
    }

    override fun onAdLoadFailed(throwable: Throwable) {
        adapter.logger.e("Banner ad failed to load: ${throwable.message}")
        adapter.listener?.onAdError(throwable.toCloudXError())
    }

    override fun onAdClick() {
        adapter.logger.d("Banner ad clicked")
        adapter.listener?.onAdClicked()
    }

    override fun onAdImpression() {
        adapter.logger.d("Banner ad impression")
        adapter.listener?.onAdDisplayed()
        // One HyBid impression produces two listener calls, displayed and then impression, in that
        // order.
        adapter.listener?.onAdImpression()
    }
}

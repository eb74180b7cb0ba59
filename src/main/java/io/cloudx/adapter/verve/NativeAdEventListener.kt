/*
 * Relays click and impression callbacks from a HyBid native ad to the wrapped ad's logger and
 * listener.
 */
package io.cloudx.adapter.verve

import android.view.View

import net.pubnative.lite.sdk.models.NativeAd

internal class NativeAdEventListener(
    private val nativeAd: VerveNativeAd
) : NativeAd.Listener {

    override fun onAdClick(ad: NativeAd?, view: View?) {
        nativeAd.logger.d("Native ad clicked")
        // The safe call drops the event when no listener is set.
        nativeAd.listener?.onAdClicked()
    }

    override fun onAdImpression(ad: NativeAd?, view: View?) {
        nativeAd.logger.d("Native ad impression")
        nativeAd.listener?.onAdImpression()
    }
}

/*
 * Takes the outcome of a native bid request and either wraps the ad in a VerveNativeAd for the
 * CloudX listener or reports an error. Failures are translated by ErrorMapper.
 */
package io.cloudx.adapter.verve

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.request.HyBidNativeAdRequest

internal class NativeAdRequestListener(private val adapter: VerveNativeAdAdapter) :
    HyBidNativeAdRequest.RequestListener {

    override fun onRequestSuccess(nativeAd: NativeAd) {
        val logger = adapter.logger

        // The ad is stored before validation, so the adapter's destroy can still stop tracking an
        // ad that is rejected below.
        adapter.nativeAd = nativeAd

        // Title and call-to-action must be non-blank, and either a banner URL or a banner bitmap
        // must exist. For example, a blank URL with a bitmap passes.
        if (nativeAd.title.isNullOrBlank() ||
            nativeAd.callToActionText.isNullOrBlank() ||
            (nativeAd.bannerUrl.isNullOrBlank() && nativeAd.bannerBitmap == null)
        ) {
            adapter.listener?.onAdError(CloudXErrorCode.ADAPTER_MISSING_NATIVE_AD_ASSETS.toCloudXError("Native ad response is missing required assets"))
            return
        }

        logger.d("Native ad loaded")

        // Without a listener, no VerveNativeAd is built and the ad stays only on the adapter.
        val listener = adapter.listener ?: return

        listener.onNativeAdLoaded(VerveNativeAd(adapter.context, nativeAd, listener, logger))
    }

    override fun onRequestFail(error: Throwable?) {
        adapter.logger.e("Native ad failed to load: $error")
        adapter.listener?.onAdError(ErrorMapper.map(error))
    }
}

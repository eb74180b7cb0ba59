/*
 * Loads a HyBid native ad from a bid payload for CloudX mediation and reports failures to the
 * listener, while destroy stops tracking and drops its references.
 */
package io.cloudx.adapter.verve

import android.content.Context

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError

import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.request.HyBidNativeAdRequest

internal class VerveNativeAdAdapter(
    internal val context: Context,
    private val bidPayload: String,
    internal var listener: CloudXNativeAdAdapterListener?,
    internal val logger: CloudXLogger
) : CloudXNativeAdAdapter() {

    internal var nativeAd: NativeAd? = null

    override fun destroy() {
        // Tracking is stopped before the reference is dropped, and clearing the listener makes
        // later null-safe callbacks do nothing.
        nativeAd?.stopTracking()
        nativeAd = null
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Both guards report an error and return before any request is built.
        if (!Initializer.isInitialized) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("SDK is not initialized"))
            return
        }

        // isBlank also rejects payloads made only of whitespace.
        if (bidPayload.isBlank()) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_BAD_REQUEST.toCloudXError("Bid payload is empty"))
            return
        }

        // The request is marked as mediated by cloudx and asked to preload media assets, and its
        // result goes to a NativeAdRequestListener holding this adapter.
        val request = HyBidNativeAdRequest()
        request.setMediation(true)
        request.setMediationVendor("cloudx")
        request.setPreLoadMediaAssets(true)
        request.prepareAd(bidPayload, NativeAdRequestListener(this))
    }
}

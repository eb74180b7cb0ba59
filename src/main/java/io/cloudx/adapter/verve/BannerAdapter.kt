/*
 * Loads a Verve banner from a bid payload through a HyBid ad view. load checks that the SDK is
 * initialized and that the payload is non-blank, then picks a HyBid size, stores the view and
 * renders the payload. BannerAdListener sends the outcome back through this adapter's adView and
 * listener fields, and destroy clears both.
 */
package io.cloudx.adapter.verve

import android.content.Context

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams

import net.pubnative.lite.sdk.models.AdSize
import net.pubnative.lite.sdk.models.ImpressionTrackingMethod
import net.pubnative.lite.sdk.views.HyBidAdView

internal class BannerAdapter(
    val context: Context,
    val bidPayload: String,
    val adViewSize: CloudXAdViewSize,
    var listener: CloudXAdViewAdapterListener?,
    val logger: CloudXLogger,
) : CloudXAdViewAdapter() {

    /**
     * Set by load before rendering starts and cleared by destroy; the banner listener needs it to
     * report a load.
     */
    var adView: HyBidAdView? = null

    override fun destroy() {
        adView?.destroy()
        adView = null
        // Clearing the listener turns any later HyBid callbacks into no-ops.
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        if (!Initializer.isInitialized) {
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("SDK is not initialized")
            )
            return
        }

        val payload = bidPayload
        if (payload.isBlank()) {
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_BAD_REQUEST.toCloudXError("Bid payload is empty")
            )
            return
        }

        // The || check matches MREC or an exact 300x250; every other size, such as 728x90, falls
        // back to 320x50.
        val adSize = if (adViewSize == CloudXAdViewSize.MREC || adViewSize.w == 300 && adViewSize.h == 250) {
            AdSize.SIZE_300x250
        } else {
            AdSize.SIZE_320x50
        }

        HyBidAdView(context, adSize).apply {
            // The view is stored before renderAd so that onAdLoaded can find it.
            adView = this
            setMediation(true)
            setMediationVendor("cloudx")
            setTrackingMethod(ImpressionTrackingMethod.AD_VIEWABLE)
            renderAd(payload, BannerAdListener(this@BannerAdapter))
        }
    }
}

/*
 * Loads and shows one HyBid interstitial from a bid payload on behalf of CloudX. Load checks its
 * preconditions, then creates the SDK ad with an InterstitialEventListener that reports results
 * back through this adapter's listener and logger. isAdReady and show both depend on load having
 * stored the ad, and destroy releases the ad and detaches the listener.
 */
package io.cloudx.adapter.verve

import android.content.Context

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

internal class VerveInterstitialAdapter(
    private val context: Context,
    private val bidPayload: String,
    internal var listener: CloudXInterstitialAdapterListener?,
    internal val logger: CloudXLogger
) : CloudXInterstitialAdapter() {

    /**
     * Replaced on every load, and null before the first load and after destroy.
     */
    private var interstitialAd: HyBidInterstitialAd? = null

    /**
     * Clearing the listener also silences any callbacks that the event listener delivers later.
     */
    override fun destroy() {
        interstitialAd?.destroy()
        interstitialAd = null
        listener = null
    }

    /**
     * Returns false until a load has created an ad and the SDK reports it ready.
     */
    override fun isAdReady(): Boolean {
        return interstitialAd?.isReady() ?: false
    }

    /**
     * Errors are reported through the listener rather than thrown. The initialization check runs
     * before the payload check.
     */
    override fun load(params: CloudXAdapterLoadParams) {
        if (!Initializer.isInitialized) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("SDK is not initialized"))
            return
        }

        if (bidPayload.isBlank()) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_BAD_REQUEST.toCloudXError("Bid payload is empty"))
            return
        }

        val interstitialAdEventListener = InterstitialEventListener(this)
        val interstitialAd = HyBidInterstitialAd(context, null, "", interstitialAdEventListener)
        // Stored before prepareAd, so isAdReady and show can see the ad while loading completes
        // asynchronously.
        this.interstitialAd = interstitialAd
        interstitialAd.setMediation(true)
        interstitialAd.setMediationVendor("cloudx")
        interstitialAd.prepareAd(bidPayload)
    }

    /**
     * Showing with no loaded ad, or one that is not yet ready, produces ADAPTER_AD_NOT_READY
     * instead of calling the SDK.
     */
    override fun show(params: CloudXAdapterShowParams) {
        val interstitialAd = interstitialAd
        if (interstitialAd == null || !interstitialAd.isReady()) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Interstitial ad is not ready"))
            return
        }

        interstitialAd.show()
    }
}

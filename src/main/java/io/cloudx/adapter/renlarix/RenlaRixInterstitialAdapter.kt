/*
 * Adapts a RenlaRix interstitial to the CloudX interstitial adapter contract. load reads the
 * placement ID from server extras, creates a fresh ad, attaches a callback object built by
 * createListener, then loads from the adm bid token. RenlaRix callbacks are then translated into
 * CloudX listener events. show displays the ad only when it reports itself loaded and otherwise
 * sends a not-ready error. destroy detaches the callback object and clears both the ad and
 * listener references, so later events reach no one.
 */
package io.cloudx.adapter.renlarix

import android.content.Context
import android.os.Bundle
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixInterstitialAd
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

class RenlaRixInterstitialAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXInterstitialAdapter() {

    /**
     * Holds the ad from the latest successful call to load; each load replaces it, and it is null
     * before load and after destroy.
     */
    private var interstitialAd: RenlaRixInterstitialAd? = null

    /**
     * False both when no ad exists yet and when the ad has not finished loading.
     */
    override fun isAdReady(): Boolean = interstitialAd?._isLoaded() == true

    override fun destroy() {
        val placementId = serverExtras.getRenlaRixPlacementId()
        logger.d("Destroying interstitial ad for RenlaRix placement: $placementId")
        // The callback object is detached before the reference is dropped, so the discarded ad
        // cannot keep invoking it.
        interstitialAd?.setListener(null)
        interstitialAd = null
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val placementId = serverExtras.getRenlaRixPlacementId()
        // A missing or empty ID fails at once with ADAPTER_INVALID_SERVER_EXTRAS; no ad is created
        // and interstitialAd keeps its previous value.
        if (placementId.isNullOrEmpty()) {
            logger.e("RenlaRix placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "RenlaRix placement ID is null or empty"
                )
            )
            return
        }

        logger.d("Loading interstitial ad for RenlaRix placement: $placementId")
        val ad = RenlaRixInterstitialAd(context, placementId)
        // The ad is stored and given its callbacks before loading starts, so isAdReady and show
        // can find it and load callbacks have a receiver.
        interstitialAd = ad
        ad.setListener(createListener(placementId))
        ad.loadAdFromBiddingToken(adm)
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getRenlaRixPlacementId()
        val ad = interstitialAd
        // The same check as isAdReady; a null ad or one still loading falls through to the
        // not-ready error.
        if (ad?._isLoaded() == true) {
            logger.d("Showing interstitial ad for RenlaRix placement: $placementId")
            ad.showAd()
            return
        }

        logger.w("Interstitial ad not ready to show for RenlaRix placement: $placementId")
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Interstitial ad is not loaded")
        )
    }

    /**
     * The placement ID is captured only so each callback can name it in its log line.
     */
    private fun createListener(placementId: String) = object : RenlaRixInterstitialAd.Listener {
        override fun onAdClicked() {
            logger.d("Interstitial clicked for RenlaRix placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdClosed() {
            logger.d("Interstitial closed for RenlaRix placement: $placementId")
            listener?.onAdHidden()
        }

        override fun onAdError(error: AdError) {
            logger.e("Interstitial error for RenlaRix placement $placementId: ${error.name}")
            listener?.onAdError(error.toCloudXError())
        }

        // Expiry is only logged and is not forwarded to the CloudX listener.
        override fun onAdExpired() {
            logger.d("Interstitial expired for RenlaRix placement: $placementId")
        }

        override fun onAdLoaded() {
            logger.d("Interstitial loaded for RenlaRix placement: $placementId")
            listener?.onAdLoaded()
        }

        // A no-fill result is reported as an error with ADAPTER_NO_FILL, not as a separate event.
        override fun onAdNotFilled() {
            logger.d("Interstitial not filled for RenlaRix placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("RenlaRix interstitial not filled")
            )
        }

        // One render produces two CloudX events, displayed and then impression, in that order.
        override fun onAdRendered() {
            logger.d("Interstitial rendered for RenlaRix placement: $placementId")
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }
    }
}

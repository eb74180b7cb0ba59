/*
 * Connects a Moloco interstitial to the CloudX interstitial adapter contract. load checks that the
 * Moloco SDK is initialized and that a placement ID is present, then asks Moloco to create an
 * interstitial asynchronously; the callback stores the ad with one inner listener object and loads
 * the markup in adm through it. That same listener receives both the load and the show callbacks
 * and forwards each to the CloudX listener. show works only after a load has completed. destroy
 * sets a flag that a late create callback checks, and clears every reference.
 */
package io.cloudx.adapter.moloco

import android.content.Context
import android.os.Bundle

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener

class MolocoInterstitialAdapter(
    private val context: Context,
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger
) : CloudXInterstitialAdapter() {

    /**
     * Set only inside the create callback, and only if the adapter was not destroyed first; it is
     * null before that and after destroy.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept so that show passes Moloco the same object that received the load callbacks.
     */
    private var showListener: InterstitialAdListener? = null
    /**
     * Never reset, so once destroyed the adapter cannot load again.
     */
    private var isDestroyed = false

    override fun load(params: CloudXAdapterLoadParams) {
        // If the SDK is not initialized, the error is reported and no create request is made.
        if (!Moloco.isInitialized()) {
            logger.e("Moloco SDK not initialized")
            listener?.onAdError(toCloudXError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED, "Moloco SDK not initialized"))
            return
        }

        val molocoPlacementId = serverExtras.getMolocoPlacementId()
        // Both a null and an empty ID are rejected before any Moloco call.
        if (molocoPlacementId.isNullOrEmpty()) {
            logger.e("Moloco placement ID is null or empty")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Moloco placement ID is null or empty"
                )
            )
            return
        }

        logger.d("Loading interstitial ad for Moloco placement: $molocoPlacementId")
        // The callback runs later, so the adapter may be destroyed by the time it fires.
        Moloco.createInterstitial(molocoMediationInfo, molocoPlacementId, null) { interstitialAd, molocoAdCreateError ->
            if (interstitialAd == null) {
                // When Moloco returns neither an ad nor an error, a generic internal error is
                // used, so the listener is still told why the load failed.
                val error = molocoAdCreateError?.toCloudXError()
                    ?: toCloudXError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR, "Moloco failed to create interstitial")
                logger.e("Interstitial ad create failed for Moloco placement $molocoPlacementId: ${error.message}")
                listener?.onAdError(error)
                return@createInterstitial
            }

            // destroy ran before creation finished and found interstitialAd still null, so this
            // new ad is released here instead of being stored.
            if (isDestroyed) {
                interstitialAd.destroy()
                return@createInterstitial
            }

            this@MolocoInterstitialAdapter.interstitialAd = interstitialAd
            val showListener = InterstitialAdListener(molocoPlacementId)
            this@MolocoInterstitialAdapter.showListener = showListener

            // The result of this load comes back through onAdLoadSuccess or onAdLoadFailed on
            // showListener.
            interstitialAd.load(adm, showListener)
        }
    }

    override fun show(params: CloudXAdapterShowParams) {
        val molocoPlacementId = serverExtras.getMolocoPlacementId()
        logger.d("Attempting to show interstitial ad for Moloco placement: $molocoPlacementId")

        interstitialAd?.let { ad ->
            if (ad.isLoaded && showListener != null) {
                logger.d("Showing interstitial ad for Moloco placement: $molocoPlacementId")
                ad.show(showListener!!)
            } else {
                logger.w("Interstitial ad not ready to show for Moloco placement: $molocoPlacementId")
                listener?.onAdError(
                    toCloudXError(
                        CloudXErrorCode.ADAPTER_AD_NOT_READY,
                        "Interstitial ad is not loaded or ready to play"
                    )
                )
            }
        } ?: run {
            logger.w("Interstitial ad not ready to show for Moloco placement: $molocoPlacementId")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_AD_NOT_READY,
                    "Interstitial ad is not loaded or ready to play"
                )
            )
        }
    }

    override fun destroy() {
        val molocoPlacementId = serverExtras.getMolocoPlacementId()
        logger.d("Destroying interstitial ad for Moloco placement: $molocoPlacementId")
        // The flag is set first so that a create callback still in flight discards its ad.
        isDestroyed = true
        interstitialAd?.destroy()
        interstitialAd = null
        showListener = null
        // With listener cleared, any later Moloco callback is only logged and reaches no CloudX
        // listener.
        listener = null
    }

    override fun isAdReady(): Boolean {
        // False while creation or loading is pending and after destroy.
        return interstitialAd?.isLoaded == true
    }

    /**
     * An inner class, so each callback reads the adapter's current listener field and sees it
     * become null after destroy.
     */
    inner class InterstitialAdListener(
        private val placementId: String
    ) : AdLoad.Listener, InterstitialAdShowListener {

        override fun onAdClicked(molocoAd: MolocoAd) {
            logger.d("Interstitial ad clicked for Moloco placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            logger.d("Interstitial ad hidden for Moloco placement: $placementId")
            listener?.onAdHidden()
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            logger.e("Interstitial ad load failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError())
        }

        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            logger.d("Interstitial ad loaded for Moloco placement: $placementId")
            listener?.onAdLoaded()
        }

        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            logger.e("Interstitial ad show failed for Moloco placement $placementId: ${molocoAdError.description}")
            // Show failures pass true to toCloudXError, which load failures do not.
            listener?.onAdError(molocoAdError.toCloudXError(true))
        }

        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            logger.d("Interstitial ad displayed for Moloco placement: $placementId")
            // A successful show reports displayed and then impression, one after the other.
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }
    }
}

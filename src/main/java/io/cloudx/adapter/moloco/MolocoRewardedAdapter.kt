/*
 * Loads and shows a Moloco rewarded interstitial for CloudX and translates its callbacks. load
 * checks SDK initialization and the placement ID, asks Moloco to create the ad, stores it, and
 * keeps one RewardedAdListener that gets the load result now and the show events later. show needs
 * the ad to report isLoaded and the stored listener to exist; otherwise it reports
 * ADAPTER_AD_NOT_READY. The CloudX reward is sent when the ad is hidden, and only if Moloco
 * reported onUserRewarded earlier or the server extras ask to always reward. destroy sets
 * isDestroyed, releases the ad and clears both listeners.
 */
package io.cloudx.adapter.moloco

import android.content.Context
import android.os.Bundle
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

internal class MolocoRewardedAdapter(
    private val context: Context,
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXRewardedAdapter() {

    /**
     * Only the creation callback sets this; isAdReady and show both also require its isLoaded to
     * be true.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * This is the same object passed to load, kept so show can reuse it; load and show events
     * therefore share one hasGrantedReward flag.
     */
    private var showListener: RewardedAdListener? = null
    /**
     * The creation callback checks this so an ad created after destroy is released instead of
     * stored.
     */
    private var isDestroyed = false

    override fun destroy() {
        val placementId = serverExtras.getMolocoPlacementId()
        logger.d("Destroying rewarded ad for Moloco placement: $placementId")
        isDestroyed = true

        rewardedAd?.destroy()
        rewardedAd = null
        showListener = null
        // With the listener cleared, later Moloco callbacks report nothing to CloudX.
        listener = null
    }

    override fun isAdReady(): Boolean {
        // This is false before creation finishes, while loading is still in progress, and after
        // destroy has set rewardedAd to null.
        return rewardedAd?.isLoaded == true
    }

    override fun load(params: CloudXAdapterLoadParams) {
        if (!Moloco.isInitialized()) {
            logger.e("Moloco SDK not initialized")
            listener?.onAdError(toCloudXError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED, "Moloco SDK not initialized"))
            return
        }

        val placementId = serverExtras.getMolocoPlacementId()
        if (placementId.isNullOrEmpty()) {
            logger.e("Moloco placement ID is null or empty")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Moloco placement ID is null or empty",
                )
            )
            return
        }

        logger.d("Loading rewarded ad for Moloco placement: $placementId")

        Moloco.createRewardedInterstitial(
            molocoMediationInfo,
            placementId,
            null
        ) { rewardedAd, error ->
            if (rewardedAd == null) {
                // If Moloco supplies no error object, a generic ADAPTER_INTERNAL_ERROR is reported
                // instead.
                val cloudXError =
                    error?.toCloudXError() ?: toCloudXError(
                        CloudXErrorCode.ADAPTER_INTERNAL_ERROR,
                        "Moloco failed to create rewarded"
                    )
                logger.e("Rewarded ad create failed for Moloco placement $placementId: ${cloudXError.message}")
                listener?.onAdError(cloudXError)
                return@createRewardedInterstitial
            }

            // destroy ran while creation was pending, so the new ad is destroyed and nothing is
            // stored or reported.
            if (isDestroyed) {
                rewardedAd.destroy()
                return@createRewardedInterstitial
            }

            // Store the ad reference locally
            this.rewardedAd = rewardedAd

            // Create combined listener
            val combinedListener = RewardedAdListener(placementId)

            // Set show listener
            showListener = combinedListener

            // onAdLoaded is reported from the listener's onAdLoadSuccess, not here, so isAdReady
            // may still be false when this returns.
            rewardedAd.load(adm, combinedListener)
        }
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getMolocoPlacementId()
        logger.d("Attempting to show rewarded ad for Moloco placement: $placementId")
        
        val ad = rewardedAd
        val adShowListener = showListener

        // For example, if show is called before load succeeds, isLoaded is not true and one
        // ADAPTER_AD_NOT_READY error is reported. After destroy, ad is null and the same happens;
        // Moloco's show is never called.
        if (ad?.isLoaded != true || adShowListener == null) {
            logger.w("Rewarded ad not ready to show for Moloco placement: $placementId")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_AD_NOT_READY,
                    "Rewarded ad is not loaded or ready to play"
                )
            )
            return
        }
        
        logger.d("Showing rewarded ad for Moloco placement: $placementId")
        // Show events go to the same listener that handled the load.
        ad.show(adShowListener)
    }

    inner class RewardedAdListener(
        private val placementId: String
    ) : AdLoad.Listener, RewardedInterstitialAdShowListener {

        /**
         * Each load creates a new listener, so every ad starts with this flag false.
         * onUserRewarded sets it and onAdHidden reads it.
         */
        private var hasGrantedReward = false

        // Load listener callbacks
        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            logger.d("Rewarded ad loaded for Moloco placement: $placementId")
            listener?.onAdLoaded()
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            logger.e("Rewarded ad load failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError())
        }

        // Show listener callbacks
        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            // Display and impression are both reported from this one show-success callback.
            logger.d("Rewarded ad displayed for Moloco placement: $placementId")
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            logger.e("Rewarded ad show failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError(true))
        }

        override fun onAdClicked(molocoAd: MolocoAd) {
            logger.d("Rewarded ad clicked for Moloco placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            // Reward user if applicable
            if (hasGrantedReward || serverExtras.shouldAlwaysRewardUser()) {
                logger.d("Rewarded user with reward for Moloco placement: $placementId")
                listener?.onUserRewarded(reward)
            }
            logger.d("Rewarded ad hidden for Moloco placement: $placementId")
            listener?.onAdHidden()
        }

        /**
         * Video start and completion are only logged; neither one grants the reward.
         */
        override fun onRewardedVideoStarted(molocoAd: MolocoAd) {
            logger.d("Rewarded video started for Moloco placement: $placementId")
        }

        override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {
            logger.d("Rewarded video completed for Moloco placement: $placementId")
        }

        /**
         * This only records the grant; the CloudX reward is sent later, in onAdHidden.
         */
        override fun onUserRewarded(molocoAd: MolocoAd) {
            logger.d("Rewarded video granted reward for Moloco placement: $placementId")
            hasGrantedReward = true
        }
    }
}

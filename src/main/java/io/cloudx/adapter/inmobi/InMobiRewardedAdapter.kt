/*
 * Adapts an InMobi interstitial to the CloudX rewarded-ad contract. The load method checks that
 * the InMobi SDK is initialized and that the server extras hold a placement ID. It then builds an
 * InMobiInterstitial with the event object from createAdListener and loads it from the adm string.
 * The show method plays the ad only when it reports ready; otherwise it sends a not-ready error.
 * The event object forwards InMobi callbacks to the CloudX listener and decides on dismissal
 * whether to grant the reward. The destroy method clears the adapter's ad and listener references.
 */
package io.cloudx.adapter.inmobi

import android.content.Context
import android.os.Bundle

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * The reward passed in is the fixed value handed to onUserRewarded, whatever rewards InMobi
 * reports; listener is a var so destroy can null it.
 */
internal class InMobiRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXRewardedAdapter() {

    /**
     * Replaced on each successful pre-check in load; null before the first load and after destroy,
     * which makes isAdReady false and show report not-ready.
     */
    private var interstitialAd: InMobiInterstitial? = null

    override fun destroy() {
        val placementId = serverExtras.getInMobiPlacementId()
        logger.d("Destroying rewarded ad for InMobi placement: $placementId")

        // Release the interstitial ad reference
        interstitialAd = null

        // Clear listener
        listener = null
    }

    override fun isAdReady(): Boolean {
        // A missing ad gives null, and null == true is false, so no ad means not ready.
        return interstitialAd?.isReady == true
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Check if SDK is initialized - but only report error, don't throw
        if (!InMobiSdk.isSDKInitialized()) {
            logger.e("InMobi SDK not initialized")
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("InMobi SDK not initialized"))
            return
        }

        val placementId = serverExtras.getInMobiPlacementId()
        // Zero and negative IDs are rejected along with null, so a placement ID of 0 ends the load
        // here with an invalid-extras error.
        if (placementId == null || placementId <= 0) {
            logger.e("InMobi placement ID is null or invalid")
            listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("InMobi placement ID is null or invalid"))
            return
        }

        logger.d("Loading rewarded ad for InMobi placement: $placementId")
        // The adapter's listener at this moment is passed in and captured by the event object, so
        // callbacks use that reference rather than re-reading the field.
        val interstitial = InMobiInterstitial(context, placementId, createAdListener(placementId, listener))
        interstitialAd = interstitial
        // Extras are set before load() so they are in place when the request starts.
        interstitial.setExtras(getInMobiExtras(sdkVersion))
        // Kotlin's toByteArray() encodes the adm string as UTF-8.
        interstitial.load(adm.toByteArray())
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getInMobiPlacementId()
        logger.d("Attempting to show rewarded ad for InMobi placement: $placementId")

        // takeIf yields null for an unready ad, so a null ad and an unready ad both fall through
        // to the elvis branch; show() returns Unit, which is non-null, so a shown ad never reaches
        // it.
        interstitialAd?.takeIf { it.isReady }?.run {
            logger.d("Showing rewarded ad for InMobi placement: $placementId")
            show()
        } ?: run {
            logger.w("Rewarded ad not ready to show for InMobi placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded ad is not loaded or ready to play")
            )
        }
    }

    private fun createAdListener(
        placementId: Long,
        listener: CloudXRewardedAdapterListener?
    ) = object : InterstitialAdEventListener() {

        // Each load creates a new event object, so this flag starts false for every ad; it is set
        // in onRewardsUnlocked and read in onAdDismissed.
        var hasGrantedReward = false

        override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, info: AdMetaInfo) {
            logger.d("Rewarded ad loaded successfully for InMobi placement: $placementId")
            listener?.onAdLoaded()
        }

        override fun onAdLoadFailed(
            inMobiInterstitial: InMobiInterstitial,
            adRequestStatus: InMobiAdRequestStatus
        ) {
            logger.e("Rewarded ad failed to load for InMobi placement $placementId with error: ${adRequestStatus.message} (${adRequestStatus.statusCode})")
            listener?.onAdError(adRequestStatus.convertToCloudXError())
        }

        override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, info: AdMetaInfo) {
            logger.d("Rewarded ad displayed for InMobi placement: $placementId")
            listener?.onAdDisplayed()
        }

        override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
            logger.e("Rewarded ad failed to display for InMobi placement: $placementId")
            listener?.onAdError(CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError("Rewarded ad failed to display"))
        }

        override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
            logger.d("Rewarded ad dismissed for InMobi placement: $placementId")

            // Reward user when ad is dismissed if rewards were unlocked or if shouldAlwaysRewardUser is true
            if (hasGrantedReward || serverExtras.shouldAlwaysRewardUser()) {
                listener?.onUserRewarded(reward)
            }

            // Sent after any reward callback, so the reward always precedes the hide. If rewards
            // were never unlocked and shouldAlwaysRewardUser is false, only this callback fires.
            listener?.onAdHidden()
        }

        override fun onAdImpression(inMobiInterstitial: InMobiInterstitial) {
            logger.d("Rewarded ad impression logged for InMobi placement: $placementId")
            listener?.onAdImpression()
        }

        override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
            logger.d("Rewarded ad clicked for InMobi placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
            logger.d("Rewarded ad left application for InMobi placement: $placementId")
            // This event is logged but no specific callback is triggered
        }

        override fun onAdFetchSuccessful(inMobiInterstitial: InMobiInterstitial, info: AdMetaInfo) {
            logger.d("Rewarded ad fetch successful for InMobi placement: $placementId")
            // This event is logged but no specific callback is triggered
        }

        override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
            logger.d("Rewarded ad will display for InMobi placement: $placementId")
            // This event is logged but no specific callback is triggered
        }

        override fun onAdFetchFailed(inMobiInterstitial: InMobiInterstitial, adRequestStatus: InMobiAdRequestStatus) {
            logger.e("Rewarded ad fetch failed for InMobi placement $placementId: ${adRequestStatus.message}")
            // Only logged here; errors are reported from onAdLoadFailed
        }

        override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, rewards: Map<Any, Any>) {
            logger.d("Rewarded ad rewards unlocked for InMobi placement: $placementId, rewards: $rewards")
            // The rewards map is only logged; the reward itself is delivered at dismissal using
            // the constructor's CloudXReward.
            hasGrantedReward = true
        }
    }
}

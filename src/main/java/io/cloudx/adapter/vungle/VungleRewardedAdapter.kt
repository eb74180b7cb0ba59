/*
 * Adapts a Vungle rewarded ad to the CloudX rewarded adapter contract. load checks SDK init and
 * the placement ID, creates a RewardedAd, attaches a listener object built by createAdListener and
 * loads the bid markup. show plays the ad only when the SDK reports it playable. The listener
 * object records whether Vungle granted the reward and, when the ad ends, reports the reward
 * before reporting the ad hidden. destroy detaches that listener so no further SDK events reach
 * CloudX.
 */
package io.cloudx.adapter.vungle

import android.content.Context
import android.os.Bundle
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

class VungleRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger
) : CloudXRewardedAdapter() {

    /**
     * Set by load and read by isAdReady and show. It is null before any load and after destroy,
     * and in both cases both methods report the ad as not ready.
     */
    private var rewardedAd: RewardedAd? = null

    override fun destroy() {
        val placementId = serverExtras.getVunglePlacementId()
        logger.d("Destroying rewarded ad for Vungle placement: $placementId")
        rewardedAd?.setAdListener(null) // block events delivery
        rewardedAd = null
        // This matters for calls this class makes directly, such as the error in show, because the
        // listener object keeps its own captured reference.
        listener = null
    }

    override fun isAdReady(): Boolean =
        rewardedAd?.canPlayAd() == true

    override fun load(params: CloudXAdapterLoadParams) {
        // Unlike the native adapter, initialization is checked before the placement ID, so an
        // uninitialized SDK reports not initialized even when the ID is also missing.
        if (!VungleAds.isInitialized()) {
            logger.e("Vungle SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "Vungle SDK not initialized"
                )
            )
            return
        }

        val placementId = serverExtras.getVunglePlacementId()
            if (placementId.isNullOrEmpty()) {
                logger.e("Vungle placement ID is null or empty")
                listener?.onAdError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                        "Vungle placement ID is null or empty"
                    )
                )
                return
            }

        logger.d("Loading rewarded ad for Vungle placement: $placementId")
        val ad = RewardedAd(context, placementId, AdConfig())
        rewardedAd = ad
        // The current listener is passed in and captured, so callbacks go to the listener that was
        // set when this load ran.
        ad.setAdListener(createAdListener(placementId, listener))
        // Tags the ad with this adapter's constant format string.
        ad.setAdapterAdFormat(AdapterAdFormat)
        ad.load(adm)
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getVunglePlacementId()
        logger.d("Attempting to show rewarded ad for Vungle placement: $placementId")

        // A null rewardedAd makes this comparison false, so calling show before load or after
        // destroy reports not ready instead of throwing.
        if (rewardedAd?.canPlayAd() == true) {
            logger.d("Showing rewarded ad for Vungle placement: $placementId")
            rewardedAd?.play(params.activity)
        } else {
            logger.w("Rewarded ad not ready to show for Vungle placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Rewarded ad is not loaded or ready to play"
                )
            )
        }
    }

    private fun createAdListener(
        placementId: String,
        listener: CloudXRewardedAdapterListener?
    ) = object : RewardedAdListener {

        // Each listener object has its own flag, so every load starts with no reward granted. Only
        // onAdRewarded sets it.
        var hasGrantedReward = false

        override fun onAdLoaded(ad: BaseAd) {
            logger.d("Rewarded ad loaded successfully for Vungle placement: $placementId")
            listener?.onAdLoaded()
        }

        override fun onAdEnd(ad: BaseAd) {
            logger.d("Rewarded ad ended for Vungle placement: $placementId")

            // The reward is sent before onAdHidden. Example: the user closes the ad before
            // onAdRewarded fires and the server-extras flag is off, so only onAdHidden is sent.
            // With the flag on, the reward is sent anyway.
            if (hasGrantedReward || serverExtras.shouldAlwaysRewardUser()) {
                listener?.onUserRewarded(reward)
            }

            listener?.onAdHidden()
        }

        override fun onAdStart(ad: BaseAd) {
            logger.d("Rewarded ad started for Vungle placement: $placementId")
        }

        override fun onAdImpression(ad: BaseAd) {
            logger.d("Rewarded ad impression logged for Vungle placement: $placementId")
            // One Vungle impression is reported to CloudX as both displayed and impression, in
            // that order.
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onAdClicked(ad: BaseAd) {
            logger.d("Rewarded ad clicked for Vungle placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdLeftApplication(ad: BaseAd) {
            logger.d("Rewarded ad left application for Vungle placement: $placementId")
        }

        override fun onAdFailedToLoad(ad: BaseAd, adError: VungleError) {
            logger.e("Rewarded ad failed to load for Vungle placement $placementId with error: ${adError.errorMessage} (${adError.code})")
            listener?.onAdError(adError.convertToCloudXError())
        }

        override fun onAdFailedToPlay(ad: BaseAd, adError: VungleError) {
            logger.e("Rewarded ad failed to play for Vungle placement $placementId with error: ${adError.errorMessage} (${adError.code})")
            listener?.onAdError(adError.convertToCloudXError(true))
        }

        override fun onAdRewarded(ad: BaseAd) {
            logger.d("User rewarded for Vungle placement: $placementId")
            // Only records the grant here; the reward itself is sent from onAdEnd.
            hasGrantedReward = true
        }
    }

    private companion object {
        const val AdapterAdFormat = "CloudXRewardedAdapter"
    }
}

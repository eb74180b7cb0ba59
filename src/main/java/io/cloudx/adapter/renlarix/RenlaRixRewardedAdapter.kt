package io.cloudx.adapter.renlarix

import android.content.Context
import android.os.Bundle
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixRewardedAd
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * RenlaRix rewarded ads adapter implementation.
 * 
 * This adapter handles bidding-only rewarded ads for RenlaRix.
 * It follows the deferred reward pattern where the reward is recorded
 * on onUserEarnedReward callback and granted on onAdClosed.
 */
class RenlaRixRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,  // Contains placement_id
    private val adm: String,  // Bidding token
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger
) : CloudXRewardedAdapter() {

    /**
     * Stays null until a load with a usable placement ID; while null, isAdReady returns false and
     * show reports ADAPTER_AD_NOT_READY.
     */
    private var rewardedAd: RenlaRixRewardedAd? = null
    /**
     * Set only by onUserEarnedReward and read in onAdClosed. It is cleared on each load so a
     * reward earned on an earlier ad is not granted for the next one.
     */
    private var hasGrantedReward = false

    /**
     * Load the rewarded ad from the bidding token.
     * 
     * @param params Load parameters (unused for bidding adapters)
     */
    override fun load(params: CloudXAdapterLoadParams) {
        val placementId = serverExtras.getRenlaRixPlacementId()
        
        // A missing or empty "placement_id" fails the load through the listener, and no RenlaRix
        // ad is created.
        if (placementId.isNullOrEmpty()) {
            logger.e("RenlaRix placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "RenlaRix placement ID is null or empty"
                )
            )
            return
        }
        
        // Reset reward state
        hasGrantedReward = false
        
        logger.d("Loading rewarded ad for RenlaRix placement: $placementId")
        
        // Create rewarded ad and set listener
        rewardedAd = RenlaRixRewardedAd(context, placementId).apply {
            // The listener is attached before loadAdFromBiddingToken so the load result callbacks
            // have somewhere to go.
            setListener(createListener(placementId))
        }
        
        // Use loadAdFromBiddingToken for bidding-only ads
        rewardedAd?.loadAdFromBiddingToken(adm)
    }

    /**
     * Check if the ad is ready to be shown.
     * 
     * @return true if the ad is loaded and ready
     */
    override fun isAdReady(): Boolean = rewardedAd?._isLoaded() == true

    /**
     * Show the rewarded ad.
     * 
     * @param params Show parameters
     */
    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getRenlaRixPlacementId()
        
        // Covers both never loaded and destroyed, since destroy sets rewardedAd to null.
        if (rewardedAd?._isLoaded() == true) {
            logger.d("Showing rewarded ad for RenlaRix placement: $placementId")
            rewardedAd?.showAd()
        } else {
            logger.w("Rewarded ad not ready to show for RenlaRix placement: $placementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded ad is not loaded")
            )
        }
    }

    /**
     * Destroy and clean up resources.
     */
    override fun destroy() {
        val placementId = serverExtras.getRenlaRixPlacementId()
        logger.d("Destroying rewarded ad for RenlaRix placement: $placementId")
        
        // Detaching the RenlaRix listener and nulling the CloudX listener turns any later
        // callback into a no-op, because every forward uses listener?.
        rewardedAd?.setListener(null)
        rewardedAd = null
        listener = null
    }

    /**
     * Creates the RenlaRix rewarded ad listener.
     * Implements deferred reward pattern with the reward granted on close.
     */
    private fun createListener(placementId: String): RenlaRixRewardedAd.Listener =
        object : RenlaRixRewardedAd.Listener {
            
            override fun onAdLoaded() {
                logger.d("Rewarded loaded for RenlaRix placement: $placementId")
                listener?.onAdLoaded()
            }

            override fun onAdNotFilled() {
                logger.d("Rewarded not filled for RenlaRix placement: $placementId")
                listener?.onAdError(
                    CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError("RenlaRix rewarded not filled")
                )
            }

            // One render produces both events, displayed first and then impression.
            override fun onAdRendered() {
                logger.d("Rewarded rendered for RenlaRix placement: $placementId")
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }

            override fun onAdError(error: AdError) {
                logger.e("Rewarded error for RenlaRix placement $placementId: ${error.name}")
                listener?.onAdError(error.toCloudXError())
            }

            override fun onUserEarnedReward() {
                logger.d("Rewarded user earned reward for RenlaRix placement: $placementId (deferred)")
                hasGrantedReward = true
                // We do not reward immediately. 
                // We wait for onAdClosed() to trigger the reward.
            }

            override fun onAdClicked() {
                logger.d("Rewarded clicked for RenlaRix placement: $placementId")
                listener?.onAdClicked()
            }

            // Grants happen only here, so a user who earns the reward sees onUserRewarded when the
            // ad closes rather than mid-ad.
            override fun onAdClosed() {
                logger.d("Rewarded closed for RenlaRix placement: $placementId")
                
                // Grant reward if earned, or if server extras ask to always reward
                if (hasGrantedReward || serverExtras.shouldAlwaysRewardUser()) {
                    // Sent before onAdHidden, so the listener knows about the reward by the time
                    // it handles hidden. If the bundle lacks "shouldAlwaysRewardUser", only an
                    // earned reward counts.
                    listener?.onUserRewarded(reward)
                }
                
                // Finally, notify that ad is hidden
                listener?.onAdHidden()
            }

            // Expiry is only logged. No listener event follows, so readiness depends on what
            // _isLoaded reports afterwards.
            override fun onAdExpired() {
                logger.d("Rewarded expired for RenlaRix placement: $placementId")
            }
        }
}

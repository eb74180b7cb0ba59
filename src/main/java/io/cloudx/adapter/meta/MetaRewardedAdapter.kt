/*
 * Adapts a bidding rewarded video ad to the CloudX adapter contract. load builds a RewardedVideoAd
 * for the placement id in serverExtras and loads it with the adm bid. A listener object turns the
 * ad's callbacks into CloudXRewardedAdapterListener events. show plays the ad only if it is loaded
 * and not invalidated, and otherwise reports a not-ready or expired error. Two atomic flags,
 * shared by the callbacks, record whether the video completed and whether onAdHidden was already
 * sent. destroy releases the ad and drops the listener.
 */
package io.cloudx.adapter.meta

import android.content.Context
import android.os.Bundle

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdExtendedListener

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener

import java.util.concurrent.atomic.AtomicBoolean

internal class MetaRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXRewardedAdapter() {
    /**
     * Set by load and cleared by destroy; readers copy it to a local so one null check covers the
     * later property reads.
     */
    private var ad: RewardedVideoAd? = null
    
    /**
     * Whichever of onRewardedVideoClosed or onRewardedVideoActivityDestroyed flips this first
     * sends onAdHidden; the other becomes a no-op, so hidden fires at most once.
     */
    private val onAdHiddenCalled = AtomicBoolean(false)
    
    /**
     * Set only by onRewardedVideoCompleted and read once, at close, to decide whether the user is
     * rewarded.
     */
    private val hasGrantedReward = AtomicBoolean(false)
    
    /**
     * The placement id is captured only so the callbacks can log it.
     */
    private fun createRewardedAdListener(metaPlacementId: String): RewardedVideoAdExtendedListener {
        return object : RewardedVideoAdExtendedListener {
            override fun onAdLoaded(ad: Ad) {
                logger.d("Rewarded ad loaded successfully for Meta placement: $metaPlacementId")
                listener?.onAdLoaded()
            }
            
            override fun onAdClicked(ad: Ad) {
                logger.d("Rewarded ad clicked for Meta placement: $metaPlacementId")
                listener?.onAdClicked()
            }
            
            /**
             * The single impression callback is mapped to two events, displayed and then
             * impression.
             */
            override fun onLoggingImpression(ad: Ad) {
                logger.d("Rewarded ad impression logged for Meta placement: $metaPlacementId")
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }

            override fun onError(ad: Ad, adError: AdError?) {
                logger.e("Rewarded ad error for Meta placement $metaPlacementId with error: ${adError?.errorMessage} (${adError?.errorCode})")
                // The nullable adError is forwarded as is, so an error event is sent even when no
                // error object arrives.
                listener?.onAdError(adError.toCloudXError())
            }

            override fun onRewardedVideoCompleted() {
                logger.d("Rewarded ad completed for Meta placement: $metaPlacementId")
                hasGrantedReward.set(true)
            }
            
            override fun onRewardedVideoClosed() {
                logger.d("Rewarded ad closed for Meta placement: $metaPlacementId")
                if (onAdHiddenCalled.compareAndSet(false, true)) {
                    // Example: the user closes early and the extra is false, so hasGrantedReward
                    // is false and only onAdHidden fires; if the extra is true, the reward is sent
                    // before hidden.
                    if (hasGrantedReward.get() || serverExtras.shouldAlwaysRewardUser()) {
                        logger.d("Rewarded user for Meta placement: $metaPlacementId")
                        listener?.onUserRewarded(reward)
                    }
                    listener?.onAdHidden()
                }
            }

            override fun onRewardedVideoActivityDestroyed() {
                logger.d("Rewarded ad Activity destroyed for Meta placement: $metaPlacementId")
                // If the activity is destroyed without a close callback, hidden is still sent, but
                // no reward is given even if the video completed.
                if (onAdHiddenCalled.compareAndSet(false, true)) {
                    listener?.onAdHidden()
                }
            }
        }
    }
    
    override fun destroy() {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        logger.d("Destroying rewarded ad for Meta placement: $metaPlacementId")
        ad?.destroy()
        ad = null
        // With the listener gone, any late callback from the ad is dropped by the safe calls.
        listener = null
    }
    
    override fun isAdReady(): Boolean {
        val loadedAd = ad
        // This is the same readiness test that show uses before playing.
        return loadedAd != null && loadedAd.isAdLoaded && !loadedAd.isAdInvalidated
    }
    
    override fun load(params: CloudXAdapterLoadParams) {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        
        // A missing id fails through the listener instead of throwing, and no ad object is
        // created.
        if (metaPlacementId.isNullOrEmpty()) {
            logger.e("Meta placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Meta placement ID is null or empty")
            )
            return
        }
        
        logger.d("Loading rewarded ad for Meta placement: $metaPlacementId")
        
        // A new instance is made for each load, and its listener is attached only through the load
        // config below.
        ad = RewardedVideoAd(context, metaPlacementId)
        
        val loadedAd = ad
        if (loadedAd != null && loadedAd.isAdLoaded && !loadedAd.isAdInvalidated) {
            logger.d("Rewarded ad already loaded for Meta placement: $metaPlacementId")
            listener?.onAdLoaded()
            return
        }
        
        // The result arrives asynchronously through onAdLoaded or onError on the listener built
        // above.
        loadedAd?.loadAd(
            loadedAd.buildLoadAdConfig()
                .withAdListener(createRewardedAdListener(metaPlacementId))
                .withBid(adm)
                .build()
        )
    }
    
    override fun show(params: CloudXAdapterShowParams) {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        logger.d("Attempting to show rewarded ad for Meta placement: $metaPlacementId")
        
        val loadedAd = ad
        if (loadedAd != null && loadedAd.isAdLoaded && !loadedAd.isAdInvalidated) {
            logger.d("Showing rewarded ad for Meta placement: $metaPlacementId")
            loadedAd.show()
            return
        }
        
        // Null or not loaded is reported as not ready.
        if (loadedAd == null || !loadedAd.isAdLoaded) {
            logger.w("Rewarded ad not ready to show for Meta placement: $metaPlacementId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded ad is not loaded")
            )
            return
        }
        
        // Only a loaded but invalidated ad reaches here, and it is reported as expired.
        logger.w("Rewarded ad invalidated for Meta placement: $metaPlacementId")
        listener?.onAdError(
            CloudXErrorCode.ADAPTER_AD_EXPIRED.toCloudXError("Rewarded ad is invalidated")
        )
    }
}

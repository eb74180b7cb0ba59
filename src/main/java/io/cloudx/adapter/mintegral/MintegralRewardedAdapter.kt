/*
 * Bridges a bid-based Mintegral rewarded video into the CloudX rewarded adapter contract. load
 * checks that the SDK is initialized and that the placement ID, ad unit ID and bid token are
 * present. It then gets a handler from MintegralHandlerCache, attaches an inner listener and loads
 * from the bid. show plays the ad only if that handler reports its bid ready. The inner listener
 * turns Mintegral callbacks into CloudX events through the shared nullable listener field, so once
 * destroy clears that field, later callbacks are dropped.
 */
package io.cloudx.adapter.mintegral

import android.content.Context
import android.os.Bundle
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

class MintegralRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger
) : CloudXRewardedAdapter() {

    /**
     * Set only after load passes every check; it stays null if load fails early, so show reports
     * not-ready and isAdReady returns false.
     */
    private var adHandler: MBBidRewardVideoHandler? = null

    /**
     * A new instance is created on each load and uses the placement ID only for logging; as an
     * inner class it reads the adapter's adHandler, listener, serverExtras and reward directly.
     */
    inner class MintegralRewardedVideoListener(
        private val placementId: String
    ) : RewardVideoListener {

        /**
         * Only this video-loaded callback reports onAdLoaded; the campaign-loaded callback below
         * just logs.
         */
        override fun onVideoLoadSuccess(ids: MBridgeIds?) {
            logger.d("Rewarded video loaded for Mintegral placement: $placementId, creativeId: ${adHandler?.creativeIdWithUnitId}")
            listener?.onAdLoaded()
        }

        override fun onLoadSuccess(ids: MBridgeIds?) {
            logger.d("Rewarded campaign loaded for Mintegral placement: $placementId")
        }

        override fun onVideoLoadFail(ids: MBridgeIds?, errorMessage: String?) {
            logger.e("Rewarded video failed to load for Mintegral placement $placementId: $errorMessage")
            // The raw message is classified by toMintegralError; a null message ends up as an
            // internal error.
            listener?.onAdError(errorMessage.toMintegralError())
        }

        override fun onAdShow(ids: MBridgeIds?) {
            logger.d("Rewarded ad displayed for Mintegral placement: $placementId")
            // Display and impression are both reported from this one show callback, in that order.
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            // A null rewardInfo counts as an incomplete view.
            val isCompleteView = rewardInfo?.isCompleteView == true
            logger.d("Rewarded ad closed for Mintegral placement: $placementId, isCompleteView: $isCompleteView")

            // The reward is sent before onAdHidden, so the listener sees it first; the
            // shouldAlwaysRewardUser extra grants it even when the video was skipped, e.g.
            // isCompleteView false with the flag true still rewards.
            if (isCompleteView || serverExtras.shouldAlwaysRewardUser()) {
                listener?.onUserRewarded(reward)
            }

            listener?.onAdHidden()
        }

        override fun onShowFail(ids: MBridgeIds?, errorMessage: String?) {
            logger.e("Rewarded ad failed to show for Mintegral placement $placementId: $errorMessage")
            // Show failures bypass toMintegralError and are always reported as display failed,
            // with default text when the message is null.
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError(
                    "[Mintegral] ${errorMessage ?: "Ad display failed"}"
                )
            )
        }

        override fun onVideoAdClicked(ids: MBridgeIds?) {
            logger.d("Rewarded ad clicked for Mintegral placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            logger.d("Rewarded video complete for Mintegral placement: $placementId")
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            logger.d("Rewarded endcard displayed for Mintegral placement: $placementId")
        }
    }

    override fun destroy() {
        val placementId = serverExtras.getMintegralPlacementId()
        logger.d("Destroying rewarded ad for Mintegral placement: $placementId")
        // Dropping both references makes isAdReady return false and silences the inner listener,
        // which may still be attached to the handler.
        adHandler = null
        listener = null
    }

    override fun isAdReady(): Boolean {
        return adHandler?.isBidReady == true
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // The checks run in order, and each failure reports one error and returns before any
        // handler is fetched, so adHandler keeps whatever value it had before.
        if (!isMintegralSdkInitialized()) {
            logger.e("Mintegral SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "Mintegral SDK not initialized"
                )
            )
            return
        }

        val placementId = serverExtras.getMintegralPlacementId()
        val adUnitId = serverExtras.getMintegralAdUnitId()

        if (placementId.isNullOrEmpty()) {
            logger.e("Mintegral placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral placement ID is null or empty"
                )
            )
            return
        }

        if (adUnitId.isNullOrEmpty()) {
            logger.e("Mintegral ad unit ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral ad unit ID is null or empty"
                )
            )
            return
        }

        // adm is the bid payload passed to loadFromBid; only emptiness is checked here.
        if (adm.isEmpty()) {
            logger.e("Mintegral bid token (adm) is empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral bid token (adm) is empty"
                )
            )
            return
        }

        logger.d("Loading rewarded ad for Mintegral placement: $placementId, adUnit: $adUnitId")
        
        val handler = MintegralHandlerCache.getOrCreateRewardedHandler(context, placementId, adUnitId)
        // Stored before loading so that isAdReady and show query the same handler.
        adHandler = handler
        // The listener is attached before loadFromBid so that load results are routed to this
        // adapter.
        handler.setRewardVideoListener(MintegralRewardedVideoListener(placementId))

        logger.d("Starting to load rewarded ad from bid for Mintegral placement: $placementId")
        handler.loadFromBid(adm)
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getMintegralPlacementId()
        logger.d("Attempting to show rewarded ad for Mintegral placement: $placementId")
        
        val handler = adHandler
        if (handler == null) {
            logger.w("Rewarded ad handler is null")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Rewarded ad handler is null"
                )
            )
            return
        }

        // A handler that exists but has no ready bid gets the same not-ready error as a missing
        // handler.
        if (!handler.isBidReady) {
            logger.w("Rewarded ad is not ready to show (isBidReady=false)")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Rewarded ad is not ready to show (isBidReady=false)"
                )
            )
            return
        }

        logger.d("Showing rewarded ad for Mintegral placement: $placementId")
        handler.showFromBid(params.activity)
    }
}

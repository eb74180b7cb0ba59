/*
 * Adapts a Mintegral bid-based interstitial to the CloudX interstitial adapter contract. load
 * checks the SDK state, placement ID, ad unit ID and adm bid token, then takes a shared handler
 * from MintegralHandlerCache, attaches a new listener and starts loadFromBid. The inner listener
 * turns Mintegral callbacks into CloudX listener events. show works only after load has set
 * adHandler and the bid reports ready. destroy clears adHandler and listener, so later calls and
 * callbacks reach no CloudX listener.
 */
package io.cloudx.adapter.mintegral

import android.content.Context
import android.os.Bundle

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * Mintegral implementation of CloudXInterstitialAdapter.
 * Handles loading, showing, and destroying Mintegral interstitial ads.
 */
internal class MintegralInterstitialAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger
) : CloudXInterstitialAdapter() {

    /**
     * Set only by load and cleared only by destroy. isAdReady, show and onResourceLoadSuccess read
     * it, and null means nothing can be shown.
     */
    private var adHandler: MBBidNewInterstitialHandler? = null

    override fun destroy() {
        val placementId = serverExtras.getMintegralPlacementId()
        logger.d("Destroying interstitial ad for Mintegral placement: $placementId")
        // Only this adapter's references are dropped. The handler stays in MintegralHandlerCache
        // under its ad unit ID, so a later load for the same unit gets that same instance back.
        adHandler = null
        listener = null
    }

    override fun isAdReady(): Boolean {
        // A null handler, before load or after destroy, gives false because null == true is false.
        return adHandler?.isBidReady == true
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // The checks run in a fixed order, and each failure reports one onAdError and returns. At
        // most one error is reported per call, and no handler is fetched or created for invalid
        // input.
        if (!isMintegralSdkInitialized()) {
            logger.e("Mintegral SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "Mintegral SDK not initialized"
                )
            )
            return
        }

        val mintegralPlacementId = serverExtras.getMintegralPlacementId()
        val mintegralAdUnitId = serverExtras.getMintegralAdUnitId()

        if (mintegralPlacementId.isNullOrEmpty()) {
            logger.e("Mintegral placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral placement ID is null or empty"
                )
            )
            return
        }

        if (mintegralAdUnitId.isNullOrEmpty()) {
            logger.e("Mintegral ad unit ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral ad unit ID is null or empty"
                )
            )
            return
        }

        // Only emptiness is tested here, so any non-empty token, even whitespace, goes on to
        // loadFromBid.
        if (adm.isEmpty()) {
            logger.e("Mintegral bid token (adm) is empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Mintegral bid token (adm) is empty"
                )
            )
            return
        }

        logger.d("Loading interstitial ad for Mintegral placement: $mintegralPlacementId, adUnit: $mintegralAdUnitId")

        // Create or get cached handler
        val handler = MintegralHandlerCache.getOrCreateInterstitialHandler(
            context,
            mintegralPlacementId,
            mintegralAdUnitId
        )
        // Stored before the load starts so that onResourceLoadSuccess can read the creative ID
        // from it.
        adHandler = handler

        // Set interstitial listener
        handler.setInterstitialVideoListener(MintegralInterstitialListener(mintegralPlacementId))

        // Load the interstitial ad from bid
        logger.d("Starting to load interstitial ad from bid for Mintegral placement: $mintegralPlacementId")
        // The result arrives later through the listener. onResourceLoadSuccess reports loaded,
        // onResourceLoadFail reports an error, and onLoadCampaignSuccess only logs.
        handler.loadFromBid(adm)
    }

    override fun show(params: CloudXAdapterShowParams) {
        val placementId = serverExtras.getMintegralPlacementId()
        logger.d("Attempting to show interstitial ad for Mintegral placement: $placementId")
        val handler = adHandler
        // The field is copied into a local val so the null check and the calls below use one
        // value, even if destroy clears the field in between.
        if (handler == null) {
            logger.w("Interstitial ad handler is null")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Interstitial ad handler is null"
                )
            )
            return
        }

        // This is the same readiness test as isAdReady. A false value ends with
        // ADAPTER_AD_NOT_READY before showFromBid is reached.
        if (!handler.isBidReady) {
            logger.w("Interstitial ad is not ready to show (isBidReady=false)")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Interstitial ad is not ready to show (isBidReady=false)"
                )
            )
            return
        }

        logger.d("Showing interstitial ad for Mintegral placement: $placementId")
        handler.showFromBid(params.activity)
    }

    /**
     * Being an inner class, each callback reads the adapter's current listener and adHandler at
     * call time. After destroy both are null, so events are only logged.
     */
    inner class MintegralInterstitialListener(
        private val placementId: String
    ) : NewInterstitialListener {
        
        override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
            logger.d("Interstitial campaign loaded for Mintegral placement: $placementId")
        }

        override fun onResourceLoadSuccess(ids: MBridgeIds?) {
            // adHandler can be null here if destroy ran before the resources finished loading. In
            // that case the creative ID is logged as null.
            val creativeId = adHandler?.getCreativeIdWithUnitId()
            logger.d("Interstitial ad resources loaded for Mintegral placement: $placementId, creativeId: $creativeId")
            listener?.onAdLoaded()
        }

        override fun onResourceLoadFail(ids: MBridgeIds?, error: String?) {
            logger.e("Interstitial ad failed to load for Mintegral placement $placementId: $error")
            // The raw Mintegral message, which may be null, is turned into a CloudX error by
            // toMintegralError.
            listener?.onAdError(error.toMintegralError())
        }

        override fun onAdShow(ids: MBridgeIds?) {
            logger.d("Interstitial ad displayed for Mintegral placement: $placementId")
            // One Mintegral show event produces two CloudX events, displayed and then impression,
            // in that order.
            listener?.onAdDisplayed()
            listener?.onAdImpression()
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            logger.d("Interstitial video complete for Mintegral placement: $placementId")
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            logger.d("Interstitial endcard displayed for Mintegral placement: $placementId")
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            logger.d("Interstitial ad clicked for Mintegral placement: $placementId")
            listener?.onAdClicked()
        }

        override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            logger.d("Interstitial ad closed for Mintegral placement: $placementId")
            // rewardInfo is ignored. A close maps only to onAdHidden.
            listener?.onAdHidden()
        }

        override fun onShowFail(ids: MBridgeIds?, error: String?) {
            logger.e("Interstitial ad failed to show for Mintegral placement $placementId: $error")
            // A null error falls back to a default text. For example, null gives "[Mintegral] Ad
            // display failed".
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError(
                    "[Mintegral] ${error ?: "Ad display failed"}"
                )
            )
        }

        /**
         * This callback only logs. It raises no CloudX event.
         */
        override fun onAdCloseWithNIReward(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            // This is for rewarded interstitials, which we don't support
            logger.w("Unexpected reward on interstitial ad (not supported): $rewardInfo")
        }
    }
}

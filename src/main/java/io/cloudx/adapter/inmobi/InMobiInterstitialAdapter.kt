/*
 * Connects InMobi's interstitial SDK to the CloudX interstitial adapter contract. load checks the
 * SDK state and the placement id from serverExtras, then builds an InMobiInterstitial with an
 * event listener and loads it from the adm string. InMobi events reach CloudX through the
 * adapter's listener property, so clearing that property in destroy stops any forwarding. show
 * goes ahead only when the InMobi ad reports ready. The expected order is load, then waiting for
 * onAdLoaded, then show, with destroy last.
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
import io.cloudx.sdk.adapter.CloudXAdapterErrorListener
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * Adapter for InMobi interstitial ads
 */
class InMobiInterstitialAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXInterstitialAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXInterstitialAdapter() {

    /**
     * Holds the ad from the latest load that passed its checks. It is null before such a load and
     * after destroy; while it is null, isAdReady is false and show reports not ready.
     */
    private var interstitialAd: InMobiInterstitial? = null

    /**
     * Drops both references without calling into InMobi. After this, show fails its ready check,
     * and any error or late InMobi event finds a null listener and is not delivered.
     */
    override fun destroy() {
        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        logger.d("Destroying interstitial ad for InMobi placement: $inMobiPlacementId")
        interstitialAd = null
        listener = null
    }

    override fun isAdReady(): Boolean {
        // When no ad exists, ?. yields null, and comparing with true turns that null into false.
        return interstitialAd?.isReady == true
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // The SDK check runs before the placement check. Each failure reports through the listener
        // and returns before a new ad is built, so interstitialAd keeps whatever value it had
        // before.
        if (!InMobiSdk.isSDKInitialized()) {
            logger.e("InMobi SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "InMobi SDK not initialized"
                )
            )
            return
        }

        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        // Zero and negative ids are rejected just like a missing one. For example, an id of 0
        // yields ADAPTER_INVALID_SERVER_EXTRAS.
        if (inMobiPlacementId == null || inMobiPlacementId <= 0) {
            logger.e("InMobi placement ID is null or invalid")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "InMobi placement ID is null or invalid"
                )
            )
            return
        }

        logger.d("Loading interstitial ad for InMobi placement: $inMobiPlacementId")

        // The event listener reads the listener property when each event arrives, so events after
        // destroy are not forwarded.
        interstitialAd = InMobiInterstitial(context, inMobiPlacementId,
            createAdListener(inMobiPlacementId, listener))
        // The extras come from getInMobiExtras(sdkVersion) and are set on this object before load
        // is called on it.
        interstitialAd?.setExtras(getInMobiExtras(sdkVersion))
        
        // The adm string is sent as bytes, encoded as UTF-8 by Kotlin's default toByteArray. The
        // outcome arrives later through onAdLoadSucceeded or onAdLoadFailed, not as a return
        // value.
        interstitialAd?.load(adm.toByteArray())
    }

    /**
     * The placement id is read again here only for log messages, and params is not used.
     */
    override fun show(params: CloudXAdapterShowParams) {
        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        logger.d("Attempting to show interstitial ad for InMobi placement: $inMobiPlacementId")

        // This uses the same readiness rule as isAdReady. Whether the display succeeds is reported
        // later through onAdDisplayed or onAdDisplayFailed.
        if (interstitialAd?.isReady == true) {
            logger.d("Showing interstitial ad for InMobi placement: $inMobiPlacementId")
            interstitialAd?.show()
        } else {
            logger.w("Interstitial ad not ready to show for InMobi placement: $inMobiPlacementId")
            // Reaches CloudX only if destroy has not cleared listener.
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError(
                    "Interstitial ad is not loaded or ready to play"
                )
            )
        }
    }

    /**
     * Creates InterstitialAdEventListener with logging and listener callbacks
     */
    private fun createAdListener(
        inMobiPlacementId: Long,
        adListener: CloudXInterstitialAdapterListener?
    ): InterstitialAdEventListener {
        // Maps InMobi callbacks onto CloudX ones. Fetch, will-display, reward and user-left events
        // are only logged. Every forwarded event goes through the adapter's current listener, not
        // the adListener parameter.
        return object : InterstitialAdEventListener() {
            override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
                logger.d("Interstitial ad loaded successfully for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdLoaded()
            }

            override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
                logger.e("Interstitial ad failed to load for InMobi placement $inMobiPlacementId with error: ${status.message} (${status.statusCode})")
                // convertToCloudXError turns the InMobi status into a CloudX error. The raw
                // message and statusCode appear only in the log line above.
                this@InMobiInterstitialAdapter.listener?.onAdError(status.convertToCloudXError())
            }

            /**
             * Fetch success is not treated as a completed load; only onAdLoadSucceeded reports
             * onAdLoaded.
             */
            override fun onAdFetchSuccessful(ad: InMobiInterstitial, info: AdMetaInfo) {
                logger.d("Interstitial ad fetch successful for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdFetchFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
                logger.e("Interstitial ad fetch failed for InMobi placement $inMobiPlacementId: ${status.message}")
            }

            override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
                logger.d("Interstitial ad displayed for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdDisplayed()
            }

            /**
             * This callback carries no status, so a fixed ADAPTER_DISPLAY_FAILED error is
             * reported.
             */
            override fun onAdDisplayFailed(ad: InMobiInterstitial) {
                logger.e("Interstitial ad failed to display for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdError(
                    CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError(
                        "Interstitial ad failed to display"
                    )
                )
            }

            override fun onAdWillDisplay(ad: InMobiInterstitial) {
                logger.d("Interstitial ad will display for InMobi placement: $inMobiPlacementId")
            }

            /**
             * Dismissal maps to onAdHidden.
             */
            override fun onAdDismissed(ad: InMobiInterstitial) {
                logger.d("Interstitial ad dismissed for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdHidden()
            }

            override fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>?) {
                logger.d("Interstitial ad clicked for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdClicked()
            }

            override fun onAdImpression(ad: InMobiInterstitial) {
                logger.d("Interstitial ad impression logged for InMobi placement: $inMobiPlacementId")
                this@InMobiInterstitialAdapter.listener?.onAdImpression()
            }

            /**
             * Rewards are not part of the interstitial contract, so they are logged as a warning
             * and not forwarded.
             */
            override fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: Map<Any, Any>) {
                logger.w("Unexpected reward on interstitial ad (not supported): $rewards")
            }

            /**
             * Leaving the app is logged only; no CloudX callback matches it here.
             */
            override fun onUserLeftApplication(ad: InMobiInterstitial) {
                logger.d("Interstitial ad, user left application for InMobi placement: $inMobiPlacementId")
            }
        }
    }
}

/*
 * Adapts one Ixnedor rewarded video ad to the CloudX rewarded adapter contract. load() checks the
 * placement ID and SDK initialization, then creates a new IxnedorRewardedAd and loads it, with the
 * adm markup when present, through a listener that sets isReady and forwards success or error.
 * show() needs a loaded ad: it resets the reward flag, points the ad at the showing activity, and
 * attaches a display listener that forwards display, click, error and hide events. The reward is
 * reported only when the ad is hidden, and only if the SDK's reward callback fired before that.
 * destroy() clears readiness, the ad and the listener field.
 */
package io.cloudx.adapter.ixnedor

import android.content.Context
import android.os.Bundle

import com.ixnedor.sdk.adsbase.Ad
import com.ixnedor.sdk.adsbase.IxnedorInterstitialAd
import com.ixnedor.sdk.adsbase.IxnedorRewardedAd
import com.ixnedor.sdk.adsbase.adlisteners.AdDisplayListener
import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener
import com.ixnedor.sdk.adsbase.model.AdPreferences

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

/**
 * Wraps one Ixnedor rewarded ad per load. Readiness, the current ad instance and the listener are
 * all cleared by destroy().
 */
internal class IxnedorRewardedAdapter(
    private val context: Context,
    private val adm: String,
    private val serverExtras: Bundle,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXRewardedAdapter() {

    /**
     * Set true only by onReceiveAd, and reset to false at the start of each load, on load failure
     * and in destroy.
     */
    private var isReady = false
    private var rewardedAd: IxnedorRewardedAd? = null
    /**
     * Set by the SDK reward callback during a show and read in adHidden, so a reward from one show
     * is never reported for the next.
     */
    private var hasGrantedReward = false

    /**
     * The listener argument is captured when the object is built, so callbacks go to the listener
     * held at load time, even if the field changes later.
     */
    private fun createLoadListener(
        placementId: String,
        listener: CloudXRewardedAdapterListener?,
    ): AdEventListener {
        return object : AdEventListener {
            override fun onFailedToReceiveAd(ad: Ad?) {
                logger.e("Rewarded ad failed to load for Ixnedor placement: $placementId")
                isReady = false
                // The failed Ad's error text and state are turned into a CloudX error code by
                // resolveAdError.
                listener?.onAdError(resolveAdError(ad))
            }

            override fun onReceiveAd(ad: Ad?) {
                logger.d("Rewarded ad loaded for Ixnedor placement: $placementId")
                isReady = true
                listener?.onAdLoaded()
            }
        }
    }

    private fun createDisplayListener(
        placementId: String,
        listener: CloudXRewardedAdapterListener?,
    ): AdDisplayListener {
        return object : AdDisplayListener {
            override fun adDisplayed(ad: Ad?) {
                logger.d("Rewarded ad displayed for Ixnedor placement: $placementId")
                // Each successful display is reported as both displayed and impression, in that
                // order.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }

            override fun adClicked(ad: Ad?) {
                logger.d("Rewarded ad clicked for Ixnedor placement: $placementId")
                listener?.onAdClicked()
            }

            override fun adNotDisplayed(ad: Ad?) {
                val notDisplayedReason = ad?.notDisplayedReason
                logger.e(
                    "Rewarded ad not displayed for Ixnedor placement: $placementId, reason: $notDisplayedReason",
                )
                listener?.onAdError(resolveAdError(ad))
            }

            override fun adHidden(ad: Ad?) {
                logger.d("Rewarded ad hidden for Ixnedor placement: $placementId")
                // The reward is reported before onAdHidden, so the listener learns of the reward
                // before the close.
                if (hasGrantedReward) {
                    listener?.onUserRewarded(reward)
                }
                listener?.onAdHidden()
            }
        }
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // The placement ID comes from "zone_id", or from "placement_id" when "zone_id" is absent.
        val placementId = serverExtras.getIxnedorPlacementId()

        if (placementId.isNullOrEmpty()) {
            val errorMessage = "Ixnedor placement ID is null or empty"
            logger.e(errorMessage)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(errorMessage),
            )
            return
        }

        if (!Initializer.isInitialized()) {
            val errorMessage = "Ixnedor SDK not initialized"
            logger.e(errorMessage)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(errorMessage),
            )
            return
        }

        logger.d("Loading rewarded ad for Ixnedor placement: $placementId")
        // Readiness is cleared before the new ad is created, so isAdReady returns false while a
        // reload is pending.
        isReady = false

        // Each load replaces any earlier instance, which is then dropped.
        rewardedAd = IxnedorRewardedAd(context)

        val adPreferences = AdPreferences().apply {
            this.placementId = placementId
            this.type = Ad.AdType.REWARDED_VIDEO
        }

        val loadListener = createLoadListener(placementId, listener)

        // Non-empty markup is a bid response passed as the fourth argument; an empty adm loads by
        // placement alone. Both calls use rewarded video mode.
        if (adm.isNotEmpty()) {
            logger.d(
                "Loading bidding rewarded with explicit rewarded mode for Ixnedor placement: $placementId",
            )
            rewardedAd?.loadAd(
                IxnedorInterstitialAd.AdMode.REWARDED_VIDEO,
                adPreferences,
                loadListener,
                adm,
            )
        } else {
            rewardedAd?.loadAd(
                IxnedorInterstitialAd.AdMode.REWARDED_VIDEO,
                adPreferences,
                loadListener,
            )
        }
    }

    override fun isAdReady(): Boolean {
        return isReady && rewardedAd != null
    }

    override fun show(params: CloudXAdapterShowParams) {
        val activity = params.activity
        val placementId = serverExtras.getIxnedorPlacementId().orEmpty()

        logger.d("Attempting to show rewarded ad for Ixnedor placement: $placementId")

        // This is the same test as isAdReady, so a show before onReceiveAd or after destroy fails
        // here.
        if (!isReady || rewardedAd == null) {
            val errorMessage = "Rewarded ad not ready for Ixnedor placement: $placementId"
            logger.e(errorMessage)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded ad is not loaded or ready to play"),
            )
            return
        }

        // The flag is cleared before the reward callback is installed, so only this show can set
        // it.
        hasGrantedReward = false

        rewardedAd?.setOnUserRewardedListener {
            logger.d("User rewarded for Ixnedor placement: $placementId")
            hasGrantedReward = true
        }
        // The ad's context is swapped for the activity from the show params before showAd is
        // called.
        rewardedAd?.context = activity

        // A null ad counts as false, so it also gets the display-failed error below.
        val adShown = rewardedAd?.showAd(createDisplayListener(placementId, this.listener)) ?: false

        if (!adShown) {
            val errorMessage = "Rewarded ad failed to show for Ixnedor placement: $placementId"
            logger.e(errorMessage)
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError("[Ixnedor] showAd returned false"),
            )
        }
    }

    override fun destroy() {
        val placementId = serverExtras.getIxnedorPlacementId()
        logger.d("Destroying rewarded ad for Ixnedor placement: $placementId")
        isReady = false
        rewardedAd = null
        listener = null
    }
}

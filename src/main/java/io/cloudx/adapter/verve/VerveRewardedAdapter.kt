/*
 * Loads and shows a HyBid rewarded ad for CloudX and delivers the configured reward when the ad
 * closes. RewardedEventListener sets rewardGranted when the SDK grants the reward and reads it on
 * close. This adapter resets the flag, so each load and show starts ungranted. isAdReady and show
 * depend on load having stored the ad.
 */
package io.cloudx.adapter.verve

import android.content.Context

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

internal class VerveRewardedAdapter(
    private val context: Context,
    private val bidPayload: String,
    internal val reward: CloudXReward,
    internal var listener: CloudXRewardedAdapterListener?,
    internal val logger: CloudXLogger
) : CloudXRewardedAdapter() {

    /**
     * Replaced on every load, and null before the first load and after destroy.
     */
    private var rewardedAd: HyBidRewardedAd? = null
    /**
     * Set by RewardedEventListener.onReward and read when the ad closes. It is reset on load and
     * on show.
     */
    internal var rewardGranted = false

    /**
     * Clearing the listener means a later close callback delivers neither the reward nor the
     * hidden event.
     */
    override fun destroy() {
        rewardedAd?.destroy()
        rewardedAd = null
        listener = null
    }

    override fun isAdReady(): Boolean {
        return rewardedAd?.isReady() ?: false
    }

    /**
     * Failed preconditions are reported through the listener, and no ad is created.
     */
    override fun load(params: CloudXAdapterLoadParams) {
        if (!Initializer.isInitialized) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("SDK is not initialized"))
            return
        }

        if (bidPayload.isBlank()) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_BAD_REQUEST.toCloudXError("Bid payload is empty"))
            return
        }

        rewardGranted = false
        val eventListener = RewardedEventListener(this)
        val rewardedAd = HyBidRewardedAd(context, null, "", eventListener)
        // Stored before prepareAd, so readiness checks see the ad while loading proceeds
        // asynchronously.
        this.rewardedAd = rewardedAd
        rewardedAd.setMediation(true)
        rewardedAd.setMediationVendor("cloudx")
        rewardedAd.prepareAd(bidPayload)
    }

    override fun show(params: CloudXAdapterShowParams) {
        val rewardedAd = rewardedAd
        // An ad that is missing or not yet ready produces ADAPTER_AD_NOT_READY, and the reset
        // below is skipped.
        if (rewardedAd == null || !rewardedAd.isReady()) {
            listener?.onAdError(CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded ad is not ready"))
            return
        }

        // The reset keeps a reward granted during an earlier showing from being paid again when
        // this one closes.
        rewardGranted = false
        rewardedAd.show()
    }
}

/*
 * Exposes a rewarded ad unit to callers by handing every call to one FullscreenAdManager set up
 * for the REWARDED format. Assigning a listener stores it here and also pushes it into that
 * manager. Adapter events reach the manager through a mapping lambda, which turns them into
 * generic fullscreen events. The reward event is the only one that this class reports to the
 * listener itself.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import android.app.Activity
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXRewardedAd
import io.cloudx.sdk.CloudXRewardedListener
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdEvent
import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdManager

internal class RewardedManager(
    private val adUnitId: String,
    private val adLoader: AdLoader<RewardedAdapterWrapper>
) : CloudXRewardedAd {
    /**
     * The initial null is written straight to the backing field during construction, so the setter
     * runs only on later assignments, after fullscreenAdManager exists.
     */
    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            fullscreenAdManager.revenueListener = value
        }

    override var listener: CloudXRewardedListener? = null
        set(value) {
            field = value
            fullscreenAdManager.listener = value
        }

    /**
     * The mapping lambda is called with each adapter event and the CloudXAd it belongs to; its
     * result decides which FullscreenAdEvent, if any, stands for that event.
     */
    val fullscreenAdManager = FullscreenAdManager(
        tag = "RewardedManager",
        adUnitId = adUnitId,
        adFormat = CloudXAdFormat.REWARDED,
        adLoader = adLoader,
        mapAdapterEvent = { event: RewardedAdapterWrapperEvent, ad: CloudXAd ->
            when (event) {
                RewardedAdapterWrapperEvent.Show -> FullscreenAdEvent.Show
                is RewardedAdapterWrapperEvent.Click -> FullscreenAdEvent.Click
                RewardedAdapterWrapperEvent.Hide -> FullscreenAdEvent.Hide
                RewardedAdapterWrapperEvent.Impression -> FullscreenAdEvent.Impression
                // Load and Error yield null, so this mapping produces no fullscreen event for
                // them.
                RewardedAdapterWrapperEvent.Load, is RewardedAdapterWrapperEvent.Error -> null
                is RewardedAdapterWrapperEvent.Reward -> {
                    //handle public callbacks directly (it's the only one)
                    listener?.onUserRewarded(ad, event.reward)
                    // The listener is read when the reward fires, not when the lambda was built,
                    // so a listener set after construction still gets onUserRewarded; the null
                    // result gives the reward no fullscreen counterpart.
                    null
                }
            }
        },
    )

    override fun destroy() {
        fullscreenAdManager.destroy()
    }

    override fun isAdReady(): Boolean {
        return fullscreenAdManager.isAdReady
    }

    override fun load() {
        fullscreenAdManager.load()
    }

    override fun setExtraParameter(key: String, value: Any?) {
        fullscreenAdManager.setExtraParameter(key, value)
    }

    override fun show(activity: Activity, placement: String?, customData: String?) {
        fullscreenAdManager.show(activity, placement, customData)
    }
}

/*
 * Maps HyBid rewarded callbacks onto the adapter's CloudX listener. The reward is deferred:
 * onReward only sets the adapter's rewardGranted flag, and the close callback turns that flag into
 * onUserRewarded.
 */
package io.cloudx.adapter.verve

import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

internal class RewardedEventListener(private val adapter: VerveRewardedAdapter) :
    HyBidRewardedAd.Listener {

    override fun onRewardedLoaded() {
        adapter.logger.d("Rewarded ad loaded")
        adapter.listener?.onAdLoaded()
    }

    override fun onRewardedLoadFailed(error: Throwable?) {
        adapter.logger.e("Rewarded ad failed to load: $error")
        adapter.listener?.onAdError(ErrorMapper.map(error))
    }

    override fun onRewardedOpened() {
        adapter.logger.d("Rewarded ad displayed")
        // An opened ad is reported as displayed first and then as an impression.
        adapter.listener?.onAdDisplayed()
        adapter.listener?.onAdImpression()
    }

    override fun onRewardedClosed() {
        adapter.logger.d("Rewarded ad hidden")
        // The reward is sent only if onReward arrived during this showing, and always before
        // onAdHidden.
        if (adapter.rewardGranted) {
            adapter.listener?.onUserRewarded(adapter.reward)
        }
        adapter.listener?.onAdHidden()
    }

    override fun onReward() {
        adapter.logger.d("Reward callback received")
        adapter.rewardGranted = true
    }

    override fun onRewardedClick() {
        adapter.logger.d("Rewarded ad clicked")
        adapter.listener?.onAdClicked()
    }
}

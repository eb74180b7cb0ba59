package io.cloudx.sdk

/**
 * Events of a rewarded ad.
 */
interface CloudXRewardedListener : CloudXFullscreenAdListener {
    fun onUserRewarded(cloudXAd: CloudXAd, reward: CloudXReward)
}

package io.cloudx.sdk

/**
 * A rewarded ad; its listener also hears of the reward.
 */
interface CloudXRewardedAd : CloudXFullscreenAd<CloudXRewardedListener>

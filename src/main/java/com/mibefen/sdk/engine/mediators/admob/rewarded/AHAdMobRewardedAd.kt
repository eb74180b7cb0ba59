package com.mibefen.sdk.engine.mediators.admob.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

/** MibeFen's handle on one AdMob rewarded ad slot: the ad loaded into it. */
class AHAdMobRewardedAd {
    @Volatile
    private var rewardedAd: RewardedAd? = null

    fun getAdMobRewardedAd(): RewardedAd? = rewardedAd

    fun setRewardedAd(ad: RewardedAd?) {
        rewardedAd = ad
    }
}

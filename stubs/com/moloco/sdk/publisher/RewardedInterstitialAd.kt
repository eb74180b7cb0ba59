// Stand-in for the Moloco SDK's rewarded interstitial (an ad network, not served
// here): the interstitial stand-in's load from the bid's markup and show in the fullscreen
// activity, whose show listener also hears the video's start, completion and reward.
package com.moloco.sdk.publisher

interface RewardedInterstitialAd : AdLoad {
    fun show(listener: RewardedInterstitialAdShowListener?)
    fun destroy()
}

interface RewardedInterstitialAdShowListener : AdShowListener {
    fun onRewardedVideoStarted(molocoAd: MolocoAd)
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
    fun onUserRewarded(molocoAd: MolocoAd)
}

internal class StandInRewardedInterstitialAd(adUnitId: String) : StandInInterstitialAd(adUnitId), RewardedInterstitialAd {
    override fun show(listener: RewardedInterstitialAdShowListener?) = showMarkup(listener)
}

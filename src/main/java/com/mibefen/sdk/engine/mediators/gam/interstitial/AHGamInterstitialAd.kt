package com.mibefen.sdk.engine.mediators.gam.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd

/** MibeFen's handle on one Google Ad Manager interstitial slot: the ad loaded into it. */
class AHGamInterstitialAd {
    @Volatile
    private var interstitialAd: InterstitialAd? = null

    fun getGamInterstitialAd(): InterstitialAd? = interstitialAd

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }
}

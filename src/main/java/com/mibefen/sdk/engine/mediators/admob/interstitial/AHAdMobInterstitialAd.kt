package com.mibefen.sdk.engine.mediators.admob.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult

/**
 * MibeFen's handle on one AdMob interstitial slot: the app registers it with MibeFen.addInterstitial
 * and reads the verdict on the last loaded ad with MibeFen.getInterstitialResult.
 */
class AHAdMobInterstitialAd {
    @Volatile
    internal var result: AdResult = AdResult(AdStateResult.UNKNOWN)

    /** The interstitial loaded into this slot, for MibeFen's engine. */
    @Volatile
    private var interstitialAd: InterstitialAd? = null

    fun getAdMobInterstitialAd(): InterstitialAd? = interstitialAd

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    /** Drops the loaded ad. */
    fun releaseResources() {
        interstitialAd = null
    }
}

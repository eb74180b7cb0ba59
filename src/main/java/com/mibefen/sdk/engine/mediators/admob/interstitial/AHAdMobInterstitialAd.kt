package com.mibefen.sdk.engine.mediators.admob.interstitial

import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult

/**
 * MibeFen's handle on one AdMob interstitial slot: the app registers it with MibeFen.addInterstitial
 * and reads the verdict on the last loaded ad with MibeFen.getInterstitialResult.
 */
class AHAdMobInterstitialAd {
    @Volatile
    internal var result: AdResult = AdResult(AdStateResult.UNKNOWN)
}

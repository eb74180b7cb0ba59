package com.garlano.android.fragment

import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.PaidAdValue

/** What a banner reports while it loads and shows (AdMobBannerListener calls it). */
interface BannerCallback {
    fun notifyAdEvent(adState: AdRequestLoadResult)
    fun onAdStateChanged(adState: AdRequestLoadResult)
    fun logMessage(requestUuid: String)
    fun notifyAdLoadFailed(adState: AdRequestLoadResult, paidAdValue: PaidAdValue?)
}

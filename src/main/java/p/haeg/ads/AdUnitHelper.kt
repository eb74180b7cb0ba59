package p.haeg.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * What the engine reads of a mediation's loaded ad for its report: the serving network, the
 * revenue and the adapter class. The stand-in MAX ad names no adapter class, so that is null.
 * Closing an ad (before a forced close) does nothing: the stand-in MAX ad shows no screen.
 */
object AdUnitHelper {

    @JvmField
    val instance: AdUnitHelper = this

    fun getNetworkInfo(ad: MaxAd): String? = ad.networkName

    /** The MAX ad's unit id (null for an object that is no MAX ad). */
    fun getAdUnitId(ad: Any?): String? = (ad as? MaxAd)?.adUnitId

    fun getRevenueInfo(ad: MaxAd): Double = ad.revenue

    fun getAdapterClass(ad: MaxAd): String? = null

    /** The network's own ad view inside a MAX native ad view (its first child), else the ad itself. */
    fun unwrapAd(ad: Any?): Any? = (ad as? MaxNativeAdView)?.takeIf { it.childCount > 0 }?.getChildAt(0) ?: ad

    fun closeAd(ad: MaxInterstitialAd?, reason: Int) {}
}

package p.haeg.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * What the engine reads of a mediation's loaded ad for its report: the serving network, the
 * revenue and the adapter class. The stand-in MAX ad names no adapter class, so that is null.
 * Closing an ad (before a forced close) does nothing: the stand-in MAX ad shows no screen.
 */
object AdUnitHelper {

    @JvmField
    val instance: AdUnitHelper = this

    fun getNetworkInfo(ad: MaxAd): String? = ad.networkName

    fun getRevenueInfo(ad: MaxAd): Double = ad.revenue

    fun getAdapterClass(ad: MaxAd): String? = null

    fun closeAd(ad: MaxInterstitialAd?, reason: Int) {}
}

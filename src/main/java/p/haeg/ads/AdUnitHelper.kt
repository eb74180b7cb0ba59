package p.haeg.ads

import com.applovin.mediation.MaxAd

/**
 * What the engine reads of a mediation's loaded ad for its report: the serving network, the
 * revenue and the adapter class. The stand-in MAX ad names no adapter class, so that is null.
 */
object AdUnitHelper {

    @JvmField
    val instance: AdUnitHelper = this

    fun getNetworkInfo(ad: MaxAd): String? = ad.networkName

    fun getRevenueInfo(ad: MaxAd): Double = ad.revenue

    fun getAdapterClass(ad: MaxAd): String? = null
}

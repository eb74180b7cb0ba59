package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Creates the banner adapter that matches the ad data type of the bid.
 */
class AdNetworkFactory() : AdapterFactory {
    /**
     * Method which is used to create specific adapter by the input parameters
     * @param adNetworkParams input params for a creation of the handler
     * @return an adapter subclass instance
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val adObject = PubMaticBidData(AdFormat.BANNER)
        adObject.bindBid(WeakReference(adNetworkParams.getAdObject()))
        adNetworkParams.setBidData(adObject)
        return when (adObject.getDataType()) {
            AdDataType.VAST -> {
                VastAdapter(adNetworkParams)
            }

            else -> {
                PubmaticBannerAdapter(adNetworkParams)
            }
        }
    }

    /** Makes the follower of a shown full-screen ad: it carries the ad's duration and click limits on. */
    object FollowerFactory {
        fun create(payload: ReportPayload<*>): AdLifecycleListener = object : AdLifecycleListener {
            override fun getLimits() = AdLimits(payload.durationLimit, payload.clickLimit)
        }
    }

    companion object {
        @JvmField
        val factory = FollowerFactory
    }
}

/*
 * Resolves the object behind an Amazon bid. Under MAX mediation it extracts a DTBAdResponse from
 * the ad view; otherwise it returns the ad view. The adapter itself is a BidRequest built from the
 * same params.
 */
package p.haeg.ads

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk

class AmazonBidAdapter(private val adNetworkParams: AdNetworkParams) : AdNetworkAdapterBase() {

    override fun createAdapter(): BidRequest = BidRequest(createAdNetworkParams())

    override fun createAdNetworkParams(): AdNetworkParams = adNetworkParams

    override fun resolveAdObject(): Any? {
        return when (createAdNetworkParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> getDtbAdResponse()
            else -> createAdNetworkParams().adView
        }
    }

    fun getDtbAdResponse(): DTBAdResponse? {
        // Returns null without searching when DTBAdResponse cannot be loaded, so under MAX the
        // resolved object is then null rather than the ad view.
        return if (ClassChecker.isClassAvailable("com.amazon.device.ads.DTBAdResponse"))
            AdObjectFactory.extractObject(
                RefId.UNCACHEABLE,
                DTBAdResponse::class.java,
                createAdNetworkParams().adView,
                2
            )
        else null
    }

    override fun createCallback(): Nothing? = null
}

/*
 * Returns an adapter only when the params carry bidder data and an ad object can be resolved. In
 * that case it registers a new extractor on the params and passes it the ad before building the
 * adapter.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

class BidderAdapterFactory2(
    private val bidderUUID: String
) : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter? {
        adNetworkParams.getBidderData() ?: return null
        val adObject = PrebidObjectResolver.resolveAdObject(adNetworkParams) ?: return null

        val extractor = BidderAdExtractor(
            adNetworkParams,
            bidderUUID
        )
        // The extractor is stored on the params before the adapter is built from them.
        adNetworkParams.setExtractor(extractor)
        extractor.onAdLoaded(WeakReference(adObject))
        return BidderAdAdapter(adNetworkParams)
    }
}

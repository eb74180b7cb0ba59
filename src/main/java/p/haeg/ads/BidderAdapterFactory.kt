/*
 * Creates an adapter for in-app bidding ads. It returns null when there is no bidding data or no
 * ad object is found. Otherwise it registers an AdViewTracker on the params, binds the ad weakly
 * and picks the adapter from the tracker's classification.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

internal class BidderAdapterFactory(private val bidderUuid: String) : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter? {
        if (adNetworkParams.inAppBidding == null) return null
        val adView = BidAdObjectFinder.find(adNetworkParams) ?: return null
        val adViewTracker = AdViewTracker(adNetworkParams, bidderUuid)
        adNetworkParams.setAdViewTracker(adViewTracker)
        adViewTracker.bindAd(WeakReference(adView))

        // The adapter depends on the kind of ad the tracker found
        return when {
            // Checked first, so an ad that counts as both a player ad and a VAST ad gets
            // PlayerAdapter.
            adViewTracker.isPlayerAd() -> PlayerAdapter(adNetworkParams)
            adViewTracker.isVastAd() -> VastAdapter(adNetworkParams)
            else -> DefaultAdapter(adNetworkParams)
        }
    }

}

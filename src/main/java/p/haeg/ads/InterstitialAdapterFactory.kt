/*
 * Stores a PrebidWinningBidAdapter on the params and has it extract the bid from the ad view. Its
 * isVast result then picks PrebidVastInterstitial or DefaultInterstitialAdapter.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

class InterstitialAdapterFactory : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val adapter = PrebidWinningBidAdapter(adNetworkParams)
        adNetworkParams.loadedAdapter = adapter
        adapter.extractBid(WeakReference(adNetworkParams.adView))
        return if (adapter.isVast()) PrebidVastInterstitial(adNetworkParams) else DefaultInterstitialAdapter(
            adNetworkParams
        )
    }
}

/*
 * Picks the adapter for a set of network parameters. A MintegralBannerAd is built when the
 * parameters report ready, and a DefaultAdapter otherwise.
 */
package p.haeg.ads

class AdAdapterFactory : AdapterFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdAdapter {
       return when {
            adNetworkParams.isReady -> {
                MintegralBannerAd(adNetworkParams)
            }

            else -> {
                DefaultAdapter(adNetworkParams)
            }
        }
    }
}

/*
 * Chooses the banner adapter: a resolver bound weakly to the ad view decides between
 * ProgrammaticAdapter and YandexBannerAd.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

class BannerAdapterFactory : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val programmaticAdData = ProgrammaticAdDataResolver(adNetworkParams).apply {
            bind(WeakReference(adNetworkParams.adView))
        }
        // Stored before either adapter is built, so the chosen one gets params that already hold
        // it.
        adNetworkParams.loadedAdapter = programmaticAdData.getAdData()
        return if (programmaticAdData.isProgrammatic()) ProgrammaticAdapter(adNetworkParams)
        else YandexBannerAd(adNetworkParams)
    }
}

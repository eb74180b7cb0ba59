/*
 * Picks the Yandex interstitial or rewarded adapter using the format resolver.
 */
package p.haeg.ads

import java.lang.ref.WeakReference

class DefaultAdapterFactory : AdapterCreator {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val format = YandexAdFormatResolver(adNetworkParams)
        format.attachAdView(WeakReference(adNetworkParams.adView))
        // Must come before either constructor, because both receive these params with adView
        // replaced.
        adNetworkParams.adView = format.resolveAdView()
        return if (format.isInterstitial())  {
            YandexInterstitialAdapter(adNetworkParams)
        } else {
            (YandexRewardedAdapter(adNetworkParams))
        }
    }
}

/*
 * Finds the Yandex banner object by mediation SDK. For MAX it runs Yandex detection first, for
 * AdMob and GAM it pulls a BannerAdView out of the ad view, and for any other SDK it returns the
 * ad view unchanged.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.banner.BannerAdView

class YandexBannerAdapter(private val adNetworkParams: AdNetworkParams) : AdNetworkAdapterBase() {

    override fun createAdapter(): AdNetworkAdapter {
        return (YandexBannerAdapterCreator().createAdapter(adNetworkParams))
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediationSdk) {
            AdSdk.MAX -> getMaxAdObject()
            AdSdk.ADMOB, AdSdk.GAM -> getYandexBannerView()
            else -> adNetworkParams.adView
        }
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createCallback(): Void? {
        return null
    }

    private fun getMaxAdObject(): Any? {
        MaxManagerDetection.detectYandex(adNetworkParams)

        return getYandexBannerView()
    }

    private fun getYandexBannerView(): Any? {
        // Returns null when the Yandex SDK is absent, unlike the ad-view fallback used further
        // down.
        if (!ClassChecker.isClassAvailable("com.yandex.mobile.ads.banner.BannerAdView")) return null

        // Uses a plain `as` cast, so a missing config or one of another type throws.
        val loader = AdRegistry.instance.getConfig(AdSdk.YANDEX, AdFormat.BANNER) as YandexBannerLoader
        val yandexBannerView =
            (AdObjectFactory.extract(
                AdMarkupFormat.YANDEX_BANNER_STRUCTURE_DATA,
                BannerAdView::class.java,
                adNetworkParams.adView,
                loader.adViewDetails().getMd()
            )) ?: adNetworkParams.adView

        // This is the extracted view, or the original ad view when extraction found nothing.
        return yandexBannerView
    }
}

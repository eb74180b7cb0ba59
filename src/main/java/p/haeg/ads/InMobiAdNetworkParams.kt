/*
 * Picks and drives the loaders that extract InMobi ad data for a mediated ad unit. The ad format,
 * the InMobi config from AdSdkRegistry and the markup cache type are each computed lazily once and
 * shared by both loaders. dispatchAd sends rewarded ads to the fallback loader and every other
 * format to the primary loader.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class InMobiAdNetworkParams(adNetworkParams: AdNetworkParams) :
    AdUnitSelector(adNetworkParams) {

    private val adFormatLazy = lazy { adNetworkParams.getMediationParams().getAdFormat() }
    private val inMobiAdapterLazy =
        lazy { AdSdkRegistry.getInstance().getAdConfig(AdSdk.INMOBI, getAdFormat()) as? AdConfigBase }

    /**
     * Maps the format to the cache type given to the primary loader; any format outside the four
     * listed is UNCACHEABLE.
     */
    private val cacheTypeLazy = lazy {
        when (getAdFormat()) {
            AdFormat.BANNER -> AdMarkupFormat.N2
            AdFormat.INTERSTITIAL -> AdMarkupFormat.D2
            AdFormat.REWARDED -> AdMarkupFormat.I2
            AdFormat.NATIVE -> AdMarkupFormat.L2
            else -> AdMarkupFormat.UNCACHEABLE
        }
    }

    /**
     * Both handlers are built while the object is constructed, so the lazy format and config
     * lookups run here rather than on first dispatch.
     */
    private var primaryHandler: AdDataFinder<Any?>? =
        NativeLoader(getInMobiAdapter(), adNetworkParams.getMediationParams().getMediationSdk(), getAdFormat(), getCacheType())

    private var fallbackHandler: AdDataFinder<Any?>? =
        FallbackLoader(getInMobiAdapter(), adNetworkParams.getMediationParams().getMediationSdk(), getAdFormat())

    override fun createPrimaryLoader(): AdDataFinder<Any?>? {
        return primaryHandler
    }

    override fun createFallbackLoader(): AdDataFinder<Any?>? {
        return fallbackHandler
    }

    override fun dispatchAd(adView: WeakReference<Any?>) {
        if (getAdNetworkParams().isRewarded()) {
            // The rewarded path ignores adView and loads from the pending ad instead.
            createFallbackLoader()?.loadAd(WeakReference(getAdNetworkParams().getPendingAd()))
        } else {
            createPrimaryLoader()?.loadAd(adView)
        }
    }

    private fun getAdFormat(): AdFormat {
        return adFormatLazy.value
    }

    private fun getInMobiAdapter(): AdConfigBase? {
        return inMobiAdapterLazy.value
    }

    private fun getCacheType(): AdMarkupFormat {
        return cacheTypeLazy.value
    }
}

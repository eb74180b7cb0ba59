/*
 * Picks the object that stands for a native ad shown through AdMob. When the mediator SDK is MAX,
 * it stores the unwrapped ad view as the pending ad and reads an md value from the GAM banner
 * config. It then searches the ad view for a NativeAd or a NativeCustomFormatAd. With any other
 * mediator, and on any exception, it returns the ad view itself.
 */
package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class AdMobNativeAdapter(private val adNetworkParams: AdNetworkParams) : AdNetworkAdapterBase() {
    /**
     * Returns the ClassChecker.isClassPresent result unchanged; it guards the searches for
     * optional Google Mobile Ads classes.
     */
    private fun isClassAvailable(className: String): Boolean =
        if (ClassChecker.isClassPresent(className)) {
            true
        } else {
            false
        }

    override fun createAdapter(): AdNetworkAdapter = AdapterBuilder().createAdapter(createAdNetworkParams())

    override fun createAdNetworkParams(): AdNetworkParams = adNetworkParams

    override fun createCallback(): Nothing? = null

    override fun resolveAdObject(): Any? {
        return when (createAdNetworkParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> {
                loadNativeAd()
            }
            else -> {

                createAdNetworkParams().adView
            }
        }
    }

    private fun createNativeAd(md: Int): NativeAd? {
        return AdObjectFactory.findObject(RefId.ADMOB_BANNER_NATIVE_OBJECT, NativeAd::class.java, createAdNetworkParams().adView, md)
    }

    private fun createCustomFormatAd(md: Int): NativeCustomFormatAd? {
        return AdObjectFactory.findObject(
            RefId.ADMOB_BANNER_CUSTOM_FORMAT_NATIVE_OBJECT,
            NativeCustomFormatAd::class.java,
            createAdNetworkParams().adView,
            md
        )
    }

    private fun loadNativeAd(): Any? {
        return try {
            // Runs before the search, so the pending ad is set even when no native object is
            // found; a throw here falls to the catch, which returns the ad view.
            createAdNetworkParams().pendingAd = AdUnitHelper.unwrapAd(createAdNetworkParams().adView)

            val details: RefGenericConfigAdNetworksDetails? = getGamBannerAd()?.nativeAdConfig
            // Falls back to 2 when the GAM banner config is absent or not an AdNetworkView, or
            // when it has no native config or md.
            val md = details?.md
                ?: 2

            if (createAdNetworkParams().isReady && isClassAvailable("com.google.android.gms.ads.nativead.NativeAd")) {
                // If no NativeAd is found, a custom format ad is tried with the same md; if that
                // also fails, the result is null rather than the ad view.
                createNativeAd(md) ?: createCustomFormatAd(md)
            } else if (createAdNetworkParams().isReady && isClassAvailable("com.google.android.gms.ads.nativead.NativeCustomFormatAd")) {
                // Reached only when the params are ready and NativeAd cannot be loaded but the
                // custom format class can.
                createCustomFormatAd(md)
            } else {
                // Taken when the params are not ready or neither class is present; the raw ad view
                // is returned without a search.
                createAdNetworkParams().adView
            }
        } catch (e: Exception) {
            createAdNetworkParams().adView
        }
    }

    private fun getGamBannerAd(): AdNetworkView? {
        // The as? cast yields null when no GAM banner config is registered or it has another type.
        return AdRegistry.getInstance().getConfig(AdSdk.GAM, AdFormat.BANNER) as? AdNetworkView
    }
}

package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Adapter for AdMob/GAM/MAX Native Ads.
 */
internal class NativeAdAdapter(private val params: AdNetworkParams) : AdNetworkAdapterBase() {

    /**
     * Resolves the appropriate Ad object based on the mediation SDK.
     * Uses [AdObjectResolver] to find the real native ad object for AdMob, GAM, or MAX,
     * otherwise falls back to [AdNetworkParams.getAdView].
     */
    override fun resolveAdObject(): Any? {
        // Only AdMob, GAM and MAX go through the resolver; every other mediation SDK gets the raw
        // ad view.
        return when (params.getMediatorExtraData().getMediationSdk()) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX -> AdObjectResolver.resolve(AdFormat.NATIVE, params.getAdView())
            else -> params.getAdView()
        }
    }

    /**
     * Native ads use no adapter.
     */
    override fun createAdapter() = null

    /**
     * Returns the adapter parameters associated with this instance.
     *
     * @return The AdNetworkParams associated with the adapter.
     */
    override fun createAdNetworkParams(): AdNetworkParams = params

    /**
     * Initializes callback wrapper for monitoring ad events.
     */
    override fun createCallback(): NativeAdDetails {
        // The wrapper gets the resolved ad object rather than the raw view, and a fresh
        // NativeAdTracker2 instead of this adapter.
        return NativeAdDetails(
            AdRequestConfig(),
            WeakAdWrapper(
                adObject = getResolvedAdObject(),
                nativeWrapper = null,
                adFormat = AdFormat.NATIVE,
                mediatorExtraData = params.getMediatorExtraData(),
                adNetworkAdapterBase = NativeAdTracker2(),
                eventBus = params.getEventBus(),
            )
        )
    }
}

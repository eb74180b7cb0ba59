/*
 * Builds AdapterFactories for a set of networks. For each network other than CloudX it loads six
 * named objects from that network's adapter package and keeps each one only if it implements the
 * expected interface. CloudX gets only the renderer's initializer. The renderer factory set is
 * attached to every result. Adapters that are absent just leave gaps in the per-format maps, and
 * the result is always a success.
 */
package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.CloudXRendererAdViewFactory
import io.cloudx.sdk.internal.renderer.CloudXRendererInitializer
import io.cloudx.sdk.internal.renderer.CloudXRendererInterstitialFactory
import io.cloudx.sdk.internal.renderer.CloudXRendererRewardedFactory
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.toAdapterPackagePrefix
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toSuccess

/**
 * Finds the adapters linked into the app for the configured networks: each adapter package
 * (io.cloudx.adapter.<network>.) holds an Initializer, BidRequestExtrasProvider and one factory per
 * format it serves. CloudX bids are rendered by the SDK's own renderer.
 */
class AdapterFactoryResolver {
    private val logger = CXLogger.forComponent("AdapterFactoryResolver")

    fun resolveAdapterFactories(
        networks: Set<AdNetwork>,
        tracker: MetricsTelemetryTracker? = null,
    ): CXResult<AdapterFactories> {
        val initializers = mutableMapOf<AdNetwork, CloudXAdapterInitializer>()
        val extras = mutableMapOf<AdNetwork, CloudXAdapterBidRequestExtrasProvider>()
        val banners = mutableMapOf<AdNetwork, CloudXAdViewAdapterFactory>()
        val interstitials = mutableMapOf<AdNetwork, CloudXInterstitialAdapterFactory>()
        val rewarded = mutableMapOf<AdNetwork, CloudXRewardedAdapterFactory>()
        val natives = mutableMapOf<AdNetwork, CloudXNativeAdAdapterFactory>()

        for (network in networks) {
            // CloudX has no adapter package to load. Its formats are served by the renderer
            // factory set attached below rather than by the per-format maps.
            if (network == AdNetwork.CloudX) {
                initializers[network] = CloudXRendererInitializer
                continue
            }
            // A network with no package prefix is skipped and ends up in none of the maps.
            val prefix = network.toAdapterPackagePrefix() ?: continue
            // Each object name is the prefix plus a suffix, for example prefix +
            // "RewardedFactory". A load that yields nothing or an object of another type is
            // dropped by the as? cast, so one network can fill some format maps and not others.
            fun load(name: String) = AdapterObjectLoader.load("$prefix$name", logger, tracker)
            (load("Initializer") as? CloudXAdapterInitializer)?.let { initializers[network] = it }
            (load("BidRequestExtrasProvider") as? CloudXAdapterBidRequestExtrasProvider)?.let { extras[network] = it }
            (load("AdViewFactory") as? CloudXAdViewAdapterFactory)?.let { banners[network] = it }
            (load("InterstitialFactory") as? CloudXInterstitialAdapterFactory)?.let { interstitials[network] = it }
            (load("RewardedFactory") as? CloudXRewardedAdapterFactory)?.let { rewarded[network] = it }
            (load("NativeFactory") as? CloudXNativeAdAdapterFactory)?.let { natives[network] = it }
        }

        // Returns success even when no adapter was found for any network.
        return AdapterFactories(
            initializers = initializers,
            adapterBidRequestExtrasProviders = extras,
            banners = banners,
            interstitials = interstitials,
            rewardedAds = rewarded,
            nativeAds = natives,
            renderer = CloudXRendererFactorySet(
                banner = CloudXRendererAdViewFactory,
                interstitial = CloudXRendererInterstitialFactory,
                rewarded = CloudXRendererRewardedFactory,
            ),
        ).toSuccess()
    }
}

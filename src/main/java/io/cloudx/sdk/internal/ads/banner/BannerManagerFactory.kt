/*
 * Builds a banner manager for each ad unit and decides how a winning bid is turned into a view
 * adapter. createBannerManager connects a BidApi, an AuctionCoordinator and an AdLoader into a
 * BannerManager. The coordinator's createAdapter lambda wraps each bid in a
 * BannerAdapterWrapperImpl, and that wrapper's createBannerAdapter callback leads back into
 * createAdapter. createAdapter sends CloudX bids to the SDK renderer, native-markup bids through a
 * NativeBannerBridge, and all other bids to the network's registered banner factory.
 */
package io.cloudx.sdk.internal.ads.banner

import android.content.Context
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.size
import io.cloudx.sdk.internal.toCloudXAdFormat
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.AdapterParams
import io.cloudx.sdk.internal.ads.AuctionCoordinator
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.bid.OpenRtbMarkupType
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.config.isArbiterEnabledFor
import io.cloudx.sdk.internal.initialization.AdapterFactories
import io.cloudx.sdk.internal.renderer.MetricsRendererTelemetry
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import kotlinx.coroutines.flow.s1

/**
 * Holds the app-wide collaborators that every manager built here shares. Each createBannerManager
 * call builds its own BidApi, coordinator and loader around them.
 */
internal class BannerManagerFactory(
    private val appKey: String,
    private val config: Config,
    private val adapterFactories: AdapterFactories,
    private val sessionMetricsTracker: SessionMetricsTracker,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val bidSignalsProvider: BidSignalsProvider
) {

    /**
     * The order of the checks matters. The CloudX test runs first, so a CloudX bid whose mtype is
     * Native still goes to the renderer. Only non-CloudX native bids reach the bridge. Every other
     * bid falls through to the banner factory map.
     */
    internal fun createAdapter(
        context: Context,
        params: AdapterParams,
        adViewSize: CloudXAdViewSize,
        adType: AdType,
        adUnitName: String,
        listener: CloudXAdViewAdapterListener
    ): CloudXAdViewAdapter {
        // The bid's adNetwork is the only routing key. It selects both the branch and which
        // factory map entry is looked up.
        val chosenAdNetwork = params.bid.adNetwork

        // CloudX bids are rendered by the SDK's own renderer.
        if (chosenAdNetwork == AdNetwork.CloudX) {
            // A missing creativeType throws IllegalArgumentException rather than rendering. The
            // renderer also gets a telemetry context built from this auction's id, ad unit,
            // format, ad unit name and network name.
            val bannerRenderer = adapterFactories.renderer.banner
            return bannerRenderer.create(
                context = context,
                adm = params.bid.adm,
                adapterListener = listener,
                creativeType = params.bid.creativeType
                    ?: throw IllegalArgumentException("CloudX bid missing creativeType -- should be filtered in jsonToBidResponse"),
                rendererTelemetry = MetricsRendererTelemetry(
                    tracker = metricsTelemetryTracker,
                    auctionContext = TelemetryAuctionContext(
                        auctionId = params.auctionId,
                        adUnitId = params.adUnitId,
                        adFormat = adType.name,
                        adUnitName = adUnitName,
                        networkName = params.bid.adNetwork.networkName,
                    ),
                ),
                bidId = params.bid.id,
                adomain = params.bid.adomain,
            )
        }

        // Native-in-Banner: bid.mtype tells us if this came from a native demand path.
        val isNativeDemand = params.bid.mtype == OpenRtbMarkupType.Native
        // Native markup is found through the bid's mtype, not through the network. The same
        // network can therefore reach either the native or the banner factory, depending on the
        // bid.
        if (isNativeDemand) {
            // Fail fast when no native adapter is registered for the bidding network.
            val nativeFactory = adapterFactories.nativeAds[chosenAdNetwork]
                ?: throw IllegalStateException(
                    "No native ad factory registered for '${params.bid.networkNameRaw}' — " +
                    "required for native-in-banner routing"
                )
            // These parameters match the plain banner path below. Only the factory that receives
            // them differs. The component label is the network's networkName followed by
            // "BannerAdapter".
            val nativeParams = AdapterParamsFactory.createAdViewParams(
                context = context.applicationContext,
                adUnitId = params.adUnitId,
                adm = params.bid.adm,
                serverExtras = params.bid.adapterExtras,
                localExtras = emptyMap(),
                adViewSize = adViewSize,
                listener = listener,
                component = "${chosenAdNetwork.networkName}BannerAdapter"
            )
            // The bridge pairs the view parameters with the native factory and is returned as a
            // CloudXAdViewAdapter. Callers cannot tell it apart from a banner adapter.
            return NativeBannerBridge(nativeParams, nativeFactory)
        }

        return AdapterParamsFactory.createAdViewParams(
            context = context.applicationContext,
            adUnitId = params.adUnitId,
            adm = params.bid.adm,
            serverExtras = params.bid.adapterExtras,
            localExtras = emptyMap(),
            adViewSize = adViewSize,
            listener = listener,
            component = "${chosenAdNetwork.networkName}BannerAdapter"
        ).let {
            // If no banner factory is registered for the network, the non-null assertion throws
            // NullPointerException. Unlike the native path, there is no descriptive message.
            adapterFactories.banners[chosenAdNetwork]!!.create(it)
        }
    }

    /**
     * The placement and custom-data providers are stored as lambdas. They are called each time the
     * coordinator creates a wrapper, so every adapter picks up the values current at that moment
     * rather than at manager creation.
     */
    fun createBannerManager(
        context: Context,
        adUnit: Config.AdUnit.Banner,
        adType: AdType,
        adViewContainer: CXAdViewContainer,
        bannerVisibility: s1<Boolean>,
        placementProvider: () -> String?,
        customDataProvider: () -> String?,
        pubBidRequestExtrasProvider: () -> Map<String, Any?>
    ): BannerManager {

        val refreshRateMillis = adUnit.refreshRateMillis
        // The size comes from adType once and is reused for every adapter this manager creates.
        val bannerSize = adType.size()

        // The timeout from the ad unit config is widened to Long for BidApi. The override loader
        // is created from the same context.
        val bidApi = BidApi(
            context = context,
            endpointUrl = config.auctionEndpointUrl,
            timeoutMillis = adUnit.bidResponseTimeoutMillis.toLong(),
            maxRetries = adUnit.bidRequestMaxRetries,
            eventTelemetryTracker = eventTelemetryTracker,
            bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(context),
        )

        // createAdapter only builds the wrapper and its lifecycle tracker. The network adapter
        // itself is deferred until the wrapper calls createBannerAdapter with its listener, which
        // then runs createAdapter with this auction's params.
        val auctionCoordinator = AuctionCoordinator<BannerAdapterWrapper>(
            appKey = appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = adType,
            bidSignalsProvider = bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            arbiterEnabled = config.isArbiterEnabledFor(adUnit),
            bidApi = bidApi,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            createAdapter = { adapterParams ->
                val placementName = placementProvider()
                val customData = customDataProvider()
                BannerAdapterWrapperImpl(
                    adFormat = adType.toCloudXAdFormat(),
                    adUnitId = adapterParams.adUnitId,
                    networkName = adapterParams.bid.networkNameRaw,
                    networkPlacement = adapterParams.bid.networkPlacement,
                    revenue = adapterParams.revenue,
                    placement = placementName,
                    customData = customData,
                    adLifecycleTracker = AdLifecycleTracker(
                        sessionMetricsTracker = sessionMetricsTracker,
                        eventTelemetryTracker = eventTelemetryTracker,
                        metricsTelemetryTracker = metricsTelemetryTracker,
                        auctionId = adapterParams.auctionId,
                        adUnitId = adapterParams.adUnitId,
                        bid = adapterParams.bid,
                        adType = adType,
                        auctionPayload = adapterParams.auctionPayload,
                    ),
                    adViewContainer = adViewContainer,
                    auctionPayload = adapterParams.auctionPayload,
                    bidPayload = adapterParams.bid.bidPayload,
                    arbiterAuctionPayload = adapterParams.arbiterAuctionPayload,
                    arbiterBidPayload = adapterParams.bid.arbiterBidPayload,
                    createBannerAdapter = { listener ->
                        createAdapter(
                            context,
                            adapterParams,
                            bannerSize,
                            adType,
                            adUnit.name,
                            listener,
                        )
                    },
                )
            },
        )

        // The loader runs auctions through this coordinator and limits each adapter load to the ad
        // unit's adapterLoadTimeoutMillis.
        val loader = AdLoader(
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            auctionCoordinator = auctionCoordinator,
            adapterLoadTimeoutMillis = adUnit.adapterLoadTimeoutMillis,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            adType = adType,
        )

        // Integer division truncates the refresh rate. For example, 30500 ms becomes 30 seconds,
        // and any rate below 1000 ms becomes 0.
        return BannerManager(
            adUnitId = adUnit.id,
            adLoader = loader,
            bannerVisibility = bannerVisibility,
            refreshSeconds = refreshRateMillis / 1000,
            metricsTelemetryTracker = metricsTelemetryTracker,
        )
    }
}

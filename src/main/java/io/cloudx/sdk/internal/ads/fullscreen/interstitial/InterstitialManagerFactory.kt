/*
 * Builds one interstitial manager per configured ad unit by chaining a bid client, an auction
 * coordinator and an ad loader, then handing the loader to InterstitialManager. The coordinator
 * turns each bid it receives into an InterstitialAdapterWrapperImpl. That wrapper builds its real
 * adapter through the private createAdapter, passing its own listener in. CloudX bids go to the
 * built-in renderer; other networks go to the adapter factory registered for that network. The
 * application context, config and trackers are held by this factory and shared by every manager it
 * creates.
 */
package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import android.content.Context

import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.AdapterParams
import io.cloudx.sdk.internal.ads.AuctionCoordinator
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.config.isArbiterEnabledFor
import io.cloudx.sdk.internal.initialization.AdapterFactories
import io.cloudx.sdk.internal.nefta.CXNeftaService
import io.cloudx.sdk.internal.renderer.MetricsRendererTelemetry
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker

/**
 * neftaService defaults to null and is passed unchanged to every auction coordinator built here.
 */
internal class InterstitialManagerFactory(
    context: Context,
    private val appKey: String,
    private val config: Config,
    private val adapterFactories: AdapterFactories,
    private val sessionMetricsTracker: SessionMetricsTracker,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val bidSignalsProvider: BidSignalsProvider,
    private val neftaService: CXNeftaService? = null,
) {
    /**
     * Every component built here receives the application context rather than the passed context,
     * so nothing created by this factory holds the caller's context.
     */
    private val appContext = context.applicationContext

    /**
     * Builds the network-level ad for one bid and picks the path by the bid's network. adUnitName
     * is used only for renderer telemetry.
     */
    private fun createAdapter(
        adapterParams: AdapterParams,
        adUnitName: String,
        listener: CloudXInterstitialAdapterListener,
    ): CloudXInterstitialAdapter {
        // On the CloudX path, creativeType must be present, or an IllegalArgumentException is
        // thrown. The renderer's telemetry carries this auction's id, ad unit and network so that
        // its metrics can be matched to the auction.
        return if (adapterParams.bid.adNetwork == AdNetwork.CloudX) {
            // Renderer path -- build interstitial renderer
            adapterFactories.renderer.interstitial.create(
                context = appContext,
                adm = adapterParams.bid.adm,
                listener = listener,
                creativeType = adapterParams.bid.creativeType
                    ?: throw IllegalArgumentException("CloudX bid missing creativeType -- should be filtered in jsonToBidResponse"),
                playerConfig = adapterParams.bid.playerConfig,
                rendererTelemetry = MetricsRendererTelemetry(
                    tracker = metricsTelemetryTracker,
                    auctionContext = TelemetryAuctionContext(
                        auctionId = adapterParams.auctionId,
                        adUnitId = adapterParams.adUnitId,
                        adFormat = AdType.Interstitial.name,
                        adUnitName = adUnitName,
                        networkName = adapterParams.bid.adNetwork.networkName,
                    ),
                ),
                bidId = adapterParams.bid.id,
                adomain = adapterParams.bid.adomain,
            )
        } else {
            // Adapter path
            val cloudxInterstitialAdapterParams = AdapterParamsFactory.createInterstitialParams(
                context = appContext,
                adUnitId = adapterParams.adUnitId,
                adm = adapterParams.bid.adm,
                serverExtras = adapterParams.bid.adapterExtras,
                component = "${adapterParams.bid.adNetwork}InterstitialAdapter",
                localExtras = mapOf(),
                listener = listener,
            )
            // A factory must be registered in adapterFactories.interstitials for the bid's
            // network. A missing entry throws here when the wrapper requests its adapter.
            adapterFactories.interstitials[adapterParams.bid.adNetwork]!!.create(
                cloudxInterstitialAdapterParams
            )
        }
    }

    /**
     * Each call builds its own BidApi, coordinator and loader, so ad units share only the
     * trackers, config and context held by this factory.
     */
    fun createInterstitialManager(
        adUnit: Config.AdUnit.Interstitial,
        pubBidRequestExtrasProvider: () -> Map<String, Any?>,
    ): InterstitialManager {
        // The timeout and retry count come from the ad unit, not the global config. The Int
        // timeout is widened to Long for BidApi.
        val bidApi = BidApi(
            context = appContext,
            endpointUrl = config.auctionEndpointUrl,
            timeoutMillis = adUnit.bidResponseTimeoutMillis.toLong(),
            maxRetries = adUnit.bidRequestMaxRetries,
            eventTelemetryTracker = eventTelemetryTracker,
            bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(appContext),
        )
        // createAdapter runs once per bid handed over by the coordinator. The trailing lambda lets
        // the wrapper supply its own listener, which the lambda forwards to createAdapter together
        // with this ad unit's name.
        val auctionCoordinator = AuctionCoordinator<InterstitialAdapterWrapper>(
            appKey = appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = AdType.Interstitial,
            bidSignalsProvider = bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            neftaService = neftaService,
            arbiterEnabled = config.isArbiterEnabledFor(adUnit),
            bidApi = bidApi,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            createAdapter = { adapterParams ->
                InterstitialAdapterWrapperImpl(
                    adUnitId = adapterParams.adUnitId,
                    networkName = adapterParams.bid.adNetwork.networkName,
                    networkPlacement = adapterParams.bid.networkPlacement,
                    revenue = adapterParams.revenue,
                    adLifecycleTracker = AdLifecycleTracker(
                        sessionMetricsTracker,
                        eventTelemetryTracker,
                        metricsTelemetryTracker,
                        adapterParams.auctionId,
                        adapterParams.adUnitId,
                        adapterParams.bid,
                        AdType.Interstitial,
                        adapterParams.auctionPayload,
                    ),
                    auctionPayload = adapterParams.auctionPayload,
                    bidPayload = adapterParams.bid.bidPayload,
                    arbiterAuctionPayload = adapterParams.arbiterAuctionPayload,
                    arbiterBidPayload = adapterParams.bid.arbiterBidPayload,
                ) { listener ->
                    createAdapter(adapterParams, adUnit.name, listener)
                }
            },
        )

        // The loader drives loads through the coordinator and applies the ad unit's
        // adapterLoadTimeoutMillis to each adapter load.
        val adLoader = AdLoader(
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            auctionCoordinator = auctionCoordinator,
            adapterLoadTimeoutMillis = adUnit.adapterLoadTimeoutMillis,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            adType = AdType.Interstitial,
        )
        // The manager receives only the ad unit id and the loader, so all bidding and adapter
        // wiring stays inside the loader.
        return InterstitialManager(adUnit.id, adLoader)
    }
}

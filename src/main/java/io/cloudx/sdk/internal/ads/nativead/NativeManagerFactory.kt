/*
 * Builds one NativeManager per native ad unit by chaining an auction client, an auction
 * coordinator, an ad loader and the manager itself. Trackers, config, adapter factories and bid
 * signals come from the constructor and are shared by every manager this factory creates, while
 * each call creates its own BidApi, AuctionCoordinator and AdLoader. The network adapter is not
 * built up front: each wrapper receives a lambda that finds the factory registered for the bid's
 * network and creates the adapter with a listener supplied by the wrapper.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.content.Context
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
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
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.toCloudXAdFormat
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker

/**
 * Factory for creating [NativeManager] instances.
 */
internal class NativeManagerFactory(
    context: Context,
    private val appKey: String,
    private val config: Config,
    private val adapterFactories: AdapterFactories,
    private val sessionMetricsTracker: SessionMetricsTracker,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val bidSignalsProvider: BidSignalsProvider,
) {
    /**
     * Keeps the application context rather than the caller's context, so the long-lived objects
     * built here hold that context instead of, for example, an Activity.
     */
    private val appContext = context.applicationContext

    /**
     * Creates a [CloudXNativeAdAdapter] for the given [params].
     */
    private fun createAdapter(
        params: AdapterParams,
        localExtras: Map<String, Any?>,
        listener: CloudXNativeAdAdapterListener,
    ): CloudXNativeAdAdapter {
        // The ad network of the winning bid decides which registered adapter factory is used.
        val network = params.bid.adNetwork
        // If no factory is registered for the network, error() throws IllegalStateException, and
        // the message names the network so the missing adapter module can be found.
        val factory = adapterFactories.nativeAds[network]
            ?: error(
                "No native ad adapter factory registered for '${network.networkName}'. " +
                        "Ensure the ${network.networkName} adapter module is included " +
                        "as a dependency and registers a native ad factory."
            )
        // Server extras come from the bid and local extras from the publisher. The component label
        // is the network value interpolated directly, followed by "NativeAdapter".
        return factory.create(
            AdapterParamsFactory.createNativeParams(
                context = appContext,
                adUnitId = params.adUnitId,
                adm = params.bid.adm,
                serverExtras = params.bid.adapterExtras,
                localExtras = localExtras,
                listener = listener,
                component = "${params.bid.adNetwork}NativeAdapter",
            )
        )
    }

    /**
     * Creates a [NativeManager] for the given native ad unit.
     *
     * Each [NativeManager] manages a single native ad unit.
     */
    fun createNativeManager(
        adUnit: Config.AdUnit.Native,
        placementProvider: () -> String?,
        customDataProvider: () -> Any?,
        pubBidRequestExtrasProvider: () -> Map<String, Any?>,
        adapterLocalExtrasProvider: () -> Map<String, Any?>,
    ): NativeManager {
        // The coordinator, lifecycle tracker, loader and ad format all use this one value, so they
        // report the same ad type.
        val type = AdType.Native

        // Uses the unit's own timeout and retry count with the shared endpoint from config. The
        // Int timeout is widened to Long, so 3000 becomes 3000L.
        val auctionApi = BidApi(
            context = appContext,
            endpointUrl = config.auctionEndpointUrl,
            timeoutMillis = adUnit.bidResponseTimeoutMillis.toLong(),
            maxRetries = adUnit.bidRequestMaxRetries,
            eventTelemetryTracker = eventTelemetryTracker,
            bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(appContext),
        )

        // The createAdapter lambda runs once per AdapterParams it is given and builds a wrapper
        // with its own AdLifecycleTracker for that auction id and bid. placementProvider is read
        // when the wrapper is created, so a later change in placement does not reach that wrapper.
        // adapterLocalExtrasProvider is read only when the wrapper calls createNativeAdapter.
        val auctionCoordinator = AuctionCoordinator<NativeAdapterWrapper>(
            appKey = appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = type,
            bidSignalsProvider = bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            arbiterEnabled = config.isArbiterEnabledFor(adUnit),
            bidApi = auctionApi,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            createAdapter = { params: AdapterParams ->
                NativeAdapterWrapperImpl(
                    adFormat = type.toCloudXAdFormat(),
                    adUnitId = params.adUnitId,
                    networkName = params.bid.networkNameRaw,
                    networkPlacement = params.bid.networkPlacement,
                    revenue = params.revenue,
                    placement = placementProvider(),
                    adLifecycleTracker = AdLifecycleTracker(
                        sessionMetricsTracker = sessionMetricsTracker,
                        eventTelemetryTracker = eventTelemetryTracker,
                        metricsTelemetryTracker = metricsTelemetryTracker,
                        auctionId = params.auctionId,
                        adUnitId = params.adUnitId,
                        bid = params.bid,
                        adType = type,
                        auctionPayload = params.auctionPayload,
                    ),
                    auctionPayload = params.auctionPayload,
                    bidPayload = params.bid.bidPayload,
                    arbiterAuctionPayload = params.arbiterAuctionPayload,
                    arbiterBidPayload = params.bid.arbiterBidPayload,
                    createNativeAdapter = { listener ->
                        createAdapter(
                            params = params,
                            localExtras = adapterLocalExtrasProvider(),
                            listener = listener
                        )
                    })
            },
        )

        // The loader runs the auction through the coordinator and bounds adapter loading with this
        // unit's adapterLoadTimeoutMillis.
        val adLoader = AdLoader(
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            auctionCoordinator = auctionCoordinator,
            adapterLoadTimeoutMillis = adUnit.adapterLoadTimeoutMillis,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            adType = type,
        )

        // The manager receives only the unit id and the loader; all auction and adapter wiring is
        // inside the loader.
        return NativeManager(
            adUnitId = adUnit.id,
            adLoader = adLoader,
        )
    }
}

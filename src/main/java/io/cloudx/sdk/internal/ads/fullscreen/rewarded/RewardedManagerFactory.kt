/*
 * Builds one RewardedManager per rewarded ad unit by connecting a bid API, an auction coordinator
 * and an ad loader. createRewardedManager creates these in that order, and the coordinator gets a
 * lambda that turns each winning bid's AdapterParams into a RewardedAdapterWrapperImpl with its
 * own lifecycle tracker. The network adapter inside that wrapper is built later, through
 * createAdapter, once the wrapper supplies its listener. Bids from CloudX go to the renderer
 * factory, and every other network goes to the factory registered for it. The application context,
 * telemetry trackers and bid signals provider are shared by every manager this factory creates.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import android.content.Context
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams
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

internal class RewardedManagerFactory(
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
    // Holds the application context rather than the given context
    private val appContext: Context = context.applicationContext

    fun createRewardedManager(
        adUnit: Config.AdUnit.Rewarded,
        pubBidRequestExtrasProvider: () -> Map<String, Any?>,
    ): RewardedManager {
        // The arbiter flag is read from config separately for each ad unit, so ad units from one
        // factory can differ.
        val isArbiterEnabled = config.isArbiterEnabledFor(adUnit)
        val adType = AdType.Rewarded
        // Each call builds a new coordinator and BidApi whose timeout and retry count come from
        // this ad unit, with the timeout widened to Long. Its createAdapter lambda runs once per
        // bid and pulls network name, placement, payloads and revenue from that bid into the
        // wrapper. The real adapter is built only when the wrapper invokes createRewardedAdapter
        // with its listener, and the ad unit's name and reward are captured from adUnit at that
        // point.
        val auctionCoordinator = AuctionCoordinator<RewardedAdapterWrapper>(
            appKey = appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = adType,
            bidSignalsProvider = bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            neftaService = neftaService,
            arbiterEnabled = isArbiterEnabled,
            bidApi = BidApi(
                context = appContext,
                endpointUrl = config.auctionEndpointUrl,
                timeoutMillis = adUnit.bidResponseTimeoutMillis.toLong(),
                maxRetries = adUnit.bidRequestMaxRetries,
                eventTelemetryTracker = eventTelemetryTracker,
                bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(appContext),
            ),
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            createAdapter = { adapterParams: AdapterParams ->
                RewardedAdapterWrapperImpl(
                    adUnitId = adapterParams.adUnitId,
                    networkName = adapterParams.bid.adNetwork.networkName,
                    networkPlacement = adapterParams.bid.networkPlacement,
                    revenue = adapterParams.revenue,
                    auctionPayload = adapterParams.auctionPayload,
                    bidPayload = adapterParams.bid.bidPayload,
                    arbiterAuctionPayload = adapterParams.arbiterAuctionPayload,
                    arbiterBidPayload = adapterParams.bid.arbiterBidPayload,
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
                    createRewardedAdapter = { listener ->
                        createAdapter(
                            adapterParams = adapterParams,
                            adUnitName = adUnit.name,
                            reward = adUnit.reward,
                            listener = listener,
                        )
                    }
                )
            },
        )

        // The loader asks the coordinator for a wrapper and stops waiting on an adapter load after
        // this ad unit's adapterLoadTimeoutMillis.
        val adLoader = AdLoader(
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            auctionCoordinator = auctionCoordinator,
            adapterLoadTimeoutMillis = adUnit.adapterLoadTimeoutMillis,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            adType = adType,
        )

        // Nothing is cached, so two calls for the same ad unit produce two independent managers,
        // each with its own loader and coordinator.
        return RewardedManager(
            adUnitId = adUnit.id,
            adLoader = adLoader,
        )
    }

    /**
     * Chooses how to build the network adapter from the bid's adNetwork. CloudX bids are rendered
     * by the SDK's own renderer, and every other network uses its registered rewarded factory with
     * the same listener and reward.
     */
    private fun createAdapter(
        adapterParams: AdapterParams,
        adUnitName: String,
        reward: CloudXReward,
        listener: CloudXRewardedAdapterListener,
    ): CloudXRewardedAdapter {
        // CloudX native fullscreen rendering path.
        if (adapterParams.bid.adNetwork == AdNetwork.CloudX) {
            // A CloudX bid must carry a creativeType, and a null value throws
            // IllegalArgumentException before any renderer is created.
            val creativeType = adapterParams.bid.creativeType
                ?: throw IllegalArgumentException("CloudX bid missing creativeType -- should be filtered in jsonToBidResponse")
            // The renderer receives the bid markup, player config, bid id and adomain, plus a
            // telemetry context tagged with this auction, the ad unit and AdType.Rewarded.name.
            return adapterFactories.renderer.rewarded.create(
                context = appContext,
                adm = adapterParams.bid.adm,
                reward = reward,
                listener = listener,
                creativeType = creativeType,
                playerConfig = adapterParams.bid.playerConfig,
                rendererTelemetry = MetricsRendererTelemetry(
                    tracker = metricsTelemetryTracker,
                    auctionContext = TelemetryAuctionContext(
                        auctionId = adapterParams.auctionId,
                        adUnitId = adapterParams.adUnitId,
                        adFormat = AdType.Rewarded.name,
                        adUnitName = adUnitName,
                        networkName = adapterParams.bid.adNetwork.networkName,
                    )
                ),
                bidId = adapterParams.bid.id,
                adomain = adapterParams.bid.adomain,
            )
        }

        // Creates the adapter from the factory registered for the bid's network
        val adapterParamsObj: CloudXRewardedAdapterParams = AdapterParamsFactory.createRewardedParams(
            context = appContext,
            adUnitId = adapterParams.adUnitId,
            adm = adapterParams.bid.adm,
            serverExtras = adapterParams.bid.adapterExtras,
            localExtras = emptyMap(),
            reward = reward,
            listener = listener,
            component = "${adapterParams.bid.adNetwork}RewardedAdapter"
        )
        // The non-null assertion throws NullPointerException when no rewarded factory is
        // registered for the bid's network. The params built above always pass empty localExtras,
        // and their component name joins the network value with "RewardedAdapter".
        return adapterFactories.rewardedAds[adapterParams.bid.adNetwork]!!.create(
            adapterParamsObj,
        )
    }
}

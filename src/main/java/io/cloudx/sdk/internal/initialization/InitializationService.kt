/*
 * Runs SDK start-up as one suspend sequence. It builds and sends the config request, then uses the
 * returned Config to create a shared TrustedClock and SDKBlockProvider, the metrics, event and
 * optional remote-log telemetry, privacy forwarding and the optional Nefta service. Next it
 * initializes the adapters and wires everything into a CXSdkContext, whose ad manager factories
 * share the same trackers and bid signals. Only a failed config fetch or a failed adapter
 * initialization stops the sequence, and each of those failures is returned unchanged.
 */
package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.internal.ads.fullscreen.rewarded.RewardedManagerFactory
import io.cloudx.sdk.internal.ads.nativead.NativeManagerFactory
import io.cloudx.sdk.internal.arbiter.ArbiterApi
import io.cloudx.sdk.internal.arbiter.ArbiterRequestProvider
import io.cloudx.sdk.internal.arbiter.ArbiterService
import android.content.Context
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdkContext
import io.cloudx.sdk.internal.adapter.SDK_VERSION
import io.cloudx.sdk.internal.ads.banner.BannerManagerFactory
import io.cloudx.sdk.internal.ads.fullscreen.interstitial.InterstitialManagerFactory
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.bid.AdapterBidRequestExtrasCollector
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.deviceinfo.DeviceInfoProvider
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import io.cloudx.sdk.internal.config.ConfigApi
import io.cloudx.sdk.internal.config.createConfigRequest
import io.cloudx.sdk.internal.ilrd.IlrdService
import io.cloudx.sdk.internal.ilrd.IlrdTracker
import io.cloudx.sdk.internal.nefta.CXNeftaApi
import io.cloudx.sdk.internal.nefta.CXNeftaRequestProvider
import io.cloudx.sdk.internal.nefta.CXNeftaService
import io.cloudx.sdk.internal.nefta.CXNeftaStateRepository
import io.cloudx.sdk.internal.privacy.AdapterPrivacyForwarder
import io.cloudx.sdk.internal.privacy.PrivacyService
import io.cloudx.sdk.internal.remotelog.RemoteLogHandler
import io.cloudx.sdk.internal.store.CXPendingEventStore
import io.cloudx.sdk.internal.telemetry.EventTelemetryApi
import io.cloudx.sdk.internal.telemetry.EventTelemetryEndpoints
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryApi
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.PendingTelemetryEvent
import io.cloudx.sdk.internal.telemetry.RemoteLogTelemetryApi
import io.cloudx.sdk.internal.telemetry.RemoteLogTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.time.TrustedClock
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.randomUUID
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

/**
 * Initializes the SDK once: fetches the config from the init server, starts telemetry, remote
 * logging, privacy forwarding and Nefta sessions, initializes the configured adapters and builds
 * the ad factories into a [CXSdkContext].
 */
class InitializationService(
    private val telemetryMetricsCollector: TelemetryMetricsCollector = TelemetryMetricsCollector.instance,
) {
    private val logger = CXLogger.forComponent("InitializationService")

    /**
     * Every service gets the application context, so none of them holds on to the passed context,
     * which may be an Activity.
     */
    suspend fun initialize(context: Context, appKey: String, pluginVersion: String?): CXResult<CXSdkContext> {
        val appContext = context.applicationContext
        val privacyService = PrivacyService(appContext)
        // Each call uses a fresh random session id and takes test mode from the debug config.
        val request = createConfigRequest(
            context = appContext,
            sessionId = randomUUID(),
            forceTestMode = CXDebugConfig.forceTestMode,
            pluginVersion = pluginVersion,
            sdkVersion = SDK_VERSION,
            privacyService = privacyService,
        )
        // A fetch failure is returned as it is, so nothing below runs and no tracker is created.
        val config = when (val result = ConfigApi(appContext).fetchConfig(appKey, request)) {
            is CXResult.Failure -> return result
            is CXResult.Success -> result.value
        }
        logger.i("Config received for account ${config.accountId}: ${config.adUnits.size} ad units, ${config.bidders.size} bidders")

        // The clock is synced only when the server sent serverTimeMs. All trackers below share
        // this one clock.
        val trustedClock = TrustedClock().also { clock -> config.serverTimeMs?.let { clock.sync(it) } }
        val sdkBlockProvider = SDKBlockProvider(appContext, SDK_VERSION, pluginVersion)

        val metricsTelemetryTracker = MetricsTelemetryTracker(
            sdkBlockProvider = sdkBlockProvider,
            configPayload = config.configPayload,
            endpointUrl = config.sdkMetricsEndpointUrl,
            api = MetricsTelemetryApi(appContext, appKey),
            config = config.telemetryMetricsConfig,
            trustedClock = trustedClock,
        )
        // The tracker is attached to the collector given to the constructor. The same tracker is
        // also handed to privacy forwarding, adapter initialization and the manager factories.
        telemetryMetricsCollector.attachTracker(metricsTelemetryTracker)

        // Events still pending are written line by line to "cloudx_pending_events" in
        // noBackupFilesDir. The deserializer uses requireNotNull, so a line that fromJsonLine
        // cannot read throws IllegalArgumentException inside the store.
        val eventTelemetryTracker = EventTelemetryTracker(
            sdkBlockProvider = sdkBlockProvider,
            configPayload = config.configPayload,
            endpoints = EventTelemetryEndpoints.create(config),
            api = EventTelemetryApi(appContext, appKey),
            pendingEventStore = CXPendingEventStore(
                file = File(appContext.noBackupFilesDir, "cloudx_pending_events"),
                serialize = { it.toJsonLine() },
                deserialize = { requireNotNull(PendingTelemetryEvent.fromJsonLine(it)) },
            ),
            trustedClock = trustedClock,
            oncePerAuctionEvents = config.telemetryEventsConfig.oncePerAuctionEvents,
        )
        // The init event is tracked as soon as the tracker exists, before remote logging, privacy
        // forwarding and adapter initialization are set up.
        eventTelemetryTracker.trackInit()

        val logEndpoint = config.sdkLogEndpointUrl
        val remoteLogConfig = config.remoteLogConfig
        // Remote logging needs both the log endpoint and the remoteLog block. If either is
        // missing, no handler is added.
        if (logEndpoint != null && remoteLogConfig != null) {
            val tracker = RemoteLogTelemetryTracker(
                sdkBlockProvider = sdkBlockProvider,
                configPayload = config.configPayload,
                endpointUrl = logEndpoint,
                api = RemoteLogTelemetryApi(appContext, appKey),
                config = config.telemetryLogsConfig,
                trustedClock = trustedClock,
            )
            // The handler is added to CXLogger globally, so log calls made after this point in any
            // component pass through it.
            CXLogger.addHandler(RemoteLogHandler(remoteLogConfig, tracker))
        }

        // Listening starts right away, so privacy changes from this point on reach the forwarder.
        val adapterPrivacyForwarder = AdapterPrivacyForwarder(appContext, tracker = metricsTelemetryTracker)
            .also { it.startListening() }

        // The Nefta service exists only when the config has neftaInitUrl. The interstitial and
        // rewarded factories accept it as null.
        val neftaService = config.neftaInitUrl?.let { url ->
            CXNeftaService(
                stateRepo = CXNeftaStateRepository.create(appContext),
                requestProvider = CXNeftaRequestProvider(appContext),
                api = CXNeftaApi(appContext, url),
            )
        }

        // This one registry is passed both to adapter initialization and to the bid-request extras
        // collector below.
        val readiness = AdapterReadinessRegistry()
        // Test mode is on when the debug config forces it or device.test is non-zero. For example,
        // test=2 gives true, while test=0 with forceTestMode null gives false. An initialization
        // failure is returned as it is, after telemetry, privacy listening and any remote-log
        // handler have already been set up.
        val adapterFactories = when (
            val result = AdapterInitializerService().resolveAndInitialize(
                context = appContext,
                bidders = config.bidders,
                metricsTelemetryTracker = metricsTelemetryTracker,
                readiness = readiness,
                testMode = CXDebugConfig.forceTestMode == true || config.deviceConfig.test != 0,
            )
        ) {
            is CXResult.Failure -> return result
            is CXResult.Success -> result.value
        }
        // A single SessionMetricsTracker and a single BidSignalsProvider are shared by all four
        // manager factories.
        val sessionMetricsTracker = SessionMetricsTracker()
        val bidSignalsProvider = BidSignalsProvider(
            sessionMetricsTracker = sessionMetricsTracker,
            sdkBlockProvider = sdkBlockProvider,
            adapterBidRequestExtrasCollector = AdapterBidRequestExtrasCollector(
                context = appContext,
                providers = adapterFactories.adapterBidRequestExtrasProviders,
                readiness = readiness,
                metricsTelemetryTracker = metricsTelemetryTracker,
            ),
            configPayloadToken = config.configPayload,
            deviceInfoProvider = DeviceInfoProvider(appContext),
            advertisingIdProvider = AdvertisingIdProvider.instance(appContext),
        )

        // The mediation platforms whose revenue data the tracker reads aren't part of this app.
        val ilrdTracker = IlrdTracker(IlrdService(emptyMap()), eventTelemetryTracker, MutableSharedFlow())

        // The banner factory takes no context and no Nefta service, and the native factory takes
        // no Nefta service. The arbiter service is built only for a non-blank arbiter URL, and the
        // timeout it passes on may be null.
        return CXSdkContext(
            appKey = appKey,
            config = config,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            ilrdTracker = ilrdTracker,
            adapterPrivacyForwarder = adapterPrivacyForwarder,
            neftaService = neftaService,
            interstitialManagerFactory = InterstitialManagerFactory(
                context = appContext,
                appKey = appKey,
                config = config,
                adapterFactories = adapterFactories,
                sessionMetricsTracker = sessionMetricsTracker,
                eventTelemetryTracker = eventTelemetryTracker,
                metricsTelemetryTracker = metricsTelemetryTracker,
                bidSignalsProvider = bidSignalsProvider,
                neftaService = neftaService,
            ),
            bannerManagerFactory = BannerManagerFactory(
                appKey = appKey,
                config = config,
                adapterFactories = adapterFactories,
                sessionMetricsTracker = sessionMetricsTracker,
                eventTelemetryTracker = eventTelemetryTracker,
                metricsTelemetryTracker = metricsTelemetryTracker,
                bidSignalsProvider = bidSignalsProvider,
            ),
            // The same services as the interstitial's factory above.
            rewardedManagerFactory = RewardedManagerFactory(appContext, appKey, config, adapterFactories,
                sessionMetricsTracker, eventTelemetryTracker, metricsTelemetryTracker, bidSignalsProvider, neftaService),
            nativeManagerFactory = NativeManagerFactory(appContext, appKey, config, adapterFactories,
                sessionMetricsTracker, eventTelemetryTracker, metricsTelemetryTracker, bidSignalsProvider),
            arbiterService = config.arbiterEndpointUrl?.takeIf { it.isNotBlank() }?.let { url ->
                ArbiterService(
                    appKey = appKey,
                    api = ArbiterApi(appContext, url, config.arbiterTimeoutMs),
                    requestProvider = ArbiterRequestProvider(sdkBlockProvider, config.configPayload),
                )
            },
        ).toSuccess()
    }
}

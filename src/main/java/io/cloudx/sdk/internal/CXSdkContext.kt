package io.cloudx.sdk.internal

import io.cloudx.sdk.internal.ads.banner.BannerManagerFactory
import io.cloudx.sdk.internal.ads.fullscreen.interstitial.InterstitialManagerFactory
import io.cloudx.sdk.internal.ads.fullscreen.rewarded.RewardedManagerFactory
import io.cloudx.sdk.internal.ads.nativead.NativeManagerFactory
import io.cloudx.sdk.internal.arbiter.ArbiterService
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.ilrd.IlrdTracker
import io.cloudx.sdk.internal.nefta.CXNeftaService
import io.cloudx.sdk.internal.privacy.AdapterPrivacyForwarder
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker

/**
 * What an initialized SDK runs on: the config from the init server and the services built
 * from it by [io.cloudx.sdk.internal.initialization.InitializationService].
 */
class CXSdkContext internal constructor(
    val appKey: String,
    val config: Config,
    val eventTelemetryTracker: EventTelemetryTracker,
    val metricsTelemetryTracker: MetricsTelemetryTracker,
    val ilrdTracker: IlrdTracker,
    val adapterPrivacyForwarder: AdapterPrivacyForwarder,
    val neftaService: CXNeftaService?,
    internal val interstitialManagerFactory: InterstitialManagerFactory,
    internal val bannerManagerFactory: BannerManagerFactory,
    internal val rewardedManagerFactory: RewardedManagerFactory,
    internal val nativeManagerFactory: NativeManagerFactory,
    /** Null when the config names no arbiter endpoint. */
    internal val arbiterService: ArbiterService?,
)

/*
 * Holds the SDK's configuration as one value: account identity, the auction endpoint, a set of
 * optional endpoint URLs, per-network bidder settings, ad units keyed by string, and metrics,
 * device and telemetry settings. Nested types split this up into bidder settings keyed by
 * AdNetwork, a sealed AdUnit hierarchy with one subtype per ad format, and small data classes with
 * defaults so a caller may fill only the fields it has. Every property is a val, so a changed
 * config is made with copy() rather than by mutation. Optional endpoints are nullable rather than
 * empty strings, so a missing value stays distinct from a blank one.
 */
package io.cloudx.sdk.internal.config

import android.os.Bundle
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.remotelog.RemoteLogConfig
import io.cloudx.sdk.internal.telemetry.TelemetryEventsConfig
import io.cloudx.sdk.internal.telemetry.TelemetryLogsConfig
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsConfig

/**
 * Immutable value object holding the SDK configuration.
 */
data class Config(
    val accountId: String,
    val accountName: String,
    val country: String = "",
    val configPayload: String,
    val auctionEndpointUrl: String,
    val arbiterEndpointUrl: String? = null,
    val arbiterTimeoutMs: Long? = null,
    val neftaInitUrl: String? = null,
    val sdkInitEndpointUrl: String? = null,
    val sdkBidReqEndpointUrl: String? = null,
    val sdkLoadSuccessEndpointUrl: String? = null,
    val sdkLossEndpointUrl: String? = null,
    val sdkImpressionEndpointUrl: String? = null,
    val sdkClickEndpointUrl: String? = null,
    val sdkRewardEndpointUrl: String? = null,
    val sdkAdRevenueEndpointUrl: String? = null,
    val sdkErrorEndpointUrl: String? = null,
    val sdkMetricsEndpointUrl: String? = null,
    val sdkCrashEndpointUrl: String? = null,
    val sdkLogEndpointUrl: String? = null,
    val bidders: Map<AdNetwork, Bidder>,
    val adUnits: Map<String, AdUnit>,
    val metrics: MetricsConfig,
    val deviceConfig: DeviceConfig = DeviceConfig(),
    val remoteLogConfig: RemoteLogConfig? = null,
    val telemetryMetricsConfig: TelemetryMetricsConfig = TelemetryMetricsConfig(),
    val telemetryEventsConfig: TelemetryEventsConfig = TelemetryEventsConfig(),
    val telemetryLogsConfig: TelemetryLogsConfig = TelemetryLogsConfig(),
    /** Server timestamp in milliseconds. */
    val serverTimeMs: Long? = null
) {
    /**
     * Defaults to test 0 and debug false, which is what Config gets when no device settings are
     * passed.
     */
    data class DeviceConfig(
        val test: Int = 0,
        val debug: Boolean = false,
    )

    /**
     * Equality of this data class compares initData by reference, since Bundle does not override
     * equals, so two Bidders built from separate Bundles with equal contents are unequal.
     * softInitTimeoutMs is required, while bidRequestExtrasTimeoutMs may be null when unset.
     */
    data class Bidder(
        val initData: Bundle,
        val softInitTimeoutMs: Long,
        val bidRequestExtrasTimeoutMs: Long? = null
    )

    /**
     * The first three fields always carry a value, while every feature toggle defaults to null, so
     * an unset toggle stays distinguishable from an explicit false. sendIntervalSeconds is in
     * seconds, unlike the millisecond timeouts elsewhere: the default of 60 equals 60,000 ms.
     */
    data class MetricsConfig(
        /**
         * Interval in seconds between metric sending attempts.
         * Default: 60 seconds.
         */
        val sendIntervalSeconds: Long = 60,
        /**
         * Maximum number of queued metrics.
         * Default: 300 metrics.
         */
        val maxQueueSize: Int = 300,
        /**
         * Sampling rate for metrics collection.
         * Default: 1.0.
         */
        val sampleRate: Double = 1.0,

        /** Enable collection of SDK public API call metrics. */
        val sdkApiCallsEnabled: Boolean? = null,
        /** Enable collection of network call metrics. */
        val networkCallsEnabled: Boolean? = null,
        /** Enable collection of bid request network call metrics. */
        val networkCallsBidReqEnabled: Boolean? = null,
        /** Enable collection of InitSdkReq network call metrics. */
        val networkCallsInitSdkReqEnabled: Boolean? = null,
        /** Enable collection of adapter initialization metrics. */
        val networkCallsAdapterInitEnabled: Boolean? = null,
        /** Enable collection of adapter load metrics. */
        val networkCallsAdapterLoadEnabled: Boolean? = null,
        /** Enable collection of adapter error metrics. */
        val networkCallsAdapterErrorEnabled: Boolean? = null,
        /** Enable collection of time-to-first-ad metrics. */
        val networkCallsTimeToFirstAdEnabled: Boolean? = null,
        /** Enable collection of bid token generation metrics. */
        val networkCallsBidTokenEnabled: Boolean? = null
    )

    /**
     * Holds the settings shared by every ad format. Because the class is sealed, all subtypes are
     * declared here, so a when over AdUnit can be exhaustive without an else branch. These are
     * plain classes, not data classes, so equals and hashCode use identity, and this also holds
     * when Config instances are compared through adUnits.
     */
    sealed class AdUnit(
        val id: String,
        val name: String,
        val bidResponseTimeoutMillis: Int,
        val adapterLoadTimeoutMillis: Int,
        val bidRequestMaxRetries: Int,
        val arbiterEnabled: Boolean = false,
    ) {
        /**
         * Adds refreshRateMillis for the banner formats and takes arbiterEnabled with no default,
         * leaving the default to its two subclasses.
         */
        sealed class Banner(
            id: String,
            name: String,
            bidResponseTimeoutMillis: Int,
            adapterLoadTimeoutMillis: Int,
            bidRequestMaxRetries: Int,
            val refreshRateMillis: Int,
            arbiterEnabled: Boolean,
        ) : AdUnit(
            id,
            name,
            bidResponseTimeoutMillis,
            adapterLoadTimeoutMillis,
            bidRequestMaxRetries,
            arbiterEnabled,
        ) {
            /**
             * Passes every argument through unchanged and differs from MREC only by type, so code
             * tells the two formats apart with a type check.
             */
            class Standard(
                id: String,
                name: String,
                bidResponseTimeoutMillis: Int,
                adapterLoadTimeoutMillis: Int,
                bidRequestMaxRetries: Int,
                refreshRateMillis: Int,
                arbiterEnabled: Boolean = false,
            ) : Banner(
                id,
                name,
                bidResponseTimeoutMillis,
                adapterLoadTimeoutMillis,
                bidRequestMaxRetries,
                refreshRateMillis,
                arbiterEnabled,
            )

            /**
             * Has the same shape as Standard; for example, MREC(id, name, 1000, 5000, 2, 30000)
             * gets refreshRateMillis 30000 and arbiterEnabled false.
             */
            class MREC(
                id: String,
                name: String,
                bidResponseTimeoutMillis: Int,
                adapterLoadTimeoutMillis: Int,
                bidRequestMaxRetries: Int,
                refreshRateMillis: Int,
                arbiterEnabled: Boolean = false,
            ) : Banner(
                id,
                name,
                bidResponseTimeoutMillis,
                adapterLoadTimeoutMillis,
                bidRequestMaxRetries,
                refreshRateMillis,
                arbiterEnabled,
            )
        }

        /**
         * Carries only the shared AdUnit settings, with arbiterEnabled false unless passed.
         */
        class Interstitial(
            id: String,
            name: String,
            bidResponseTimeoutMillis: Int,
            adapterLoadTimeoutMillis: Int,
            bidRequestMaxRetries: Int,
            arbiterEnabled: Boolean = false,
        ) : AdUnit(
            id,
            name,
            bidResponseTimeoutMillis,
            adapterLoadTimeoutMillis,
            bidRequestMaxRetries,
            arbiterEnabled,
        )

        /**
         * reward comes before arbiterEnabled, so a positional call passes the reward sixth and may
         * omit arbiterEnabled. reward exists on this subclass only, so code must check for
         * Rewarded before reading it.
         */
        class Rewarded(
            id: String,
            name: String,
            bidResponseTimeoutMillis: Int,
            adapterLoadTimeoutMillis: Int,
            bidRequestMaxRetries: Int,
            val reward: CloudXReward,
            arbiterEnabled: Boolean = false,
        ) : AdUnit(
            id,
            name,
            bidResponseTimeoutMillis,
            adapterLoadTimeoutMillis,
            bidRequestMaxRetries,
            arbiterEnabled,
        )

        /**
         * Adds nothing to the shared settings; like Interstitial, its format is known from the
         * type alone.
         */
        class Native(
            id: String,
            name: String,
            bidResponseTimeoutMillis: Int,
            adapterLoadTimeoutMillis: Int,
            bidRequestMaxRetries: Int,
            arbiterEnabled: Boolean = false,
        ) : AdUnit(
            id,
            name,
            bidResponseTimeoutMillis,
            adapterLoadTimeoutMillis,
            bidRequestMaxRetries,
            arbiterEnabled,
        )
    }
}

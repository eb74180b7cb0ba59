package io.cloudx.sdk.internal.telemetry

/**
 * Settings of one metric in [TelemetryMetricsConfig.metrics]; a metric not listed there is not sent.
 */
data class TelemetryMetricConfig(
    val sampleRate: Double = 1.0,
)

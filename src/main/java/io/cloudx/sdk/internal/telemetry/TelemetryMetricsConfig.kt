package io.cloudx.sdk.internal.telemetry

/**

 * Configuration for telemetry metrics reporting.
 *
 * @property sendIntervalSeconds Interval (in seconds) at which buffered metrics are sent.
 * @property maxQueueSize Maximum number of metric events stored in the queue.
 * @property sampleRate Sampling rate for metrics.
 * @property metrics A map of individual metric names to their specific configuration overrides.
 */
data class TelemetryMetricsConfig(
    val sendIntervalSeconds: Long = 60,
    val maxQueueSize: Int = 300,
    val sampleRate: Double = 1.0,

    // Metric-specific overrides by metric name
    val metrics: Map<String, TelemetryMetricConfig> = emptyMap(),
)

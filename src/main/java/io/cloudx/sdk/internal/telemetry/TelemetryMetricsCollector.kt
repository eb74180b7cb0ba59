package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
  TelemetryMetricsCollector acts as a central collector for telemetry metrics.

 Metrics are temporarily stored in a queue until a MetricsTelemetryTracker is attached. Once a tracker is active,
 metrics are processed and forwarded immediately via the tracker's track() method.

 */

class TelemetryMetricsCollector(
    private val scope: CoroutineScope = ThreadUtils.createMainScope("TelemetryMetricsCollector"),
    private val maxPendingMetrics: Int = MAX_PENDING_METRICS,
) {

    companion object {
        private const val MAX_PENDING_METRICS = 100

        val instance: TelemetryMetricsCollector by lazy {
            TelemetryMetricsCollector()
        }
    }

    private var tracker: MetricsTelemetryTracker? = null
    private val pendingMetrics: MutableList<TelemetryMetric> = mutableListOf()
    private val logger: CloudXLogger = CXLogger.forComponent("TelemetryMetricsCollector")

    /**
     * Attaches a metrics tracker and immediately processes any queued metrics.
     */
    fun attachTracker(metricsTelemetryTracker: MetricsTelemetryTracker) {
        // Queued metrics are replayed and cleared before the tracker is set, so earlier metrics go
        // out ahead of those tracked after attach.
        scope.launch {
            metricsTelemetryTracker.let { tracker ->
                pendingMetrics.forEach { metric ->
                    tracker.track(metric)
                }
                pendingMetrics.clear()
                this@TelemetryMetricsCollector.tracker = metricsTelemetryTracker
            }
        }
    }

    /**
     * Detaches the currently attached metrics tracker.
     */
    fun detachTracker() {
        scope.launch {
            tracker = null
            // Detaching also discards anything still queued, so those metrics are never sent.
            pendingMetrics.clear()
        }
    }

    /**
     * Tracks a telemetry metric.
     */
    fun track(metric: TelemetryMetric) {
        scope.launch {
            // Without a tracker, at most maxPendingMetrics (100 by default) are kept; the 101st
            // and later are dropped, while older ones stay.
            tracker?.track(metric) ?: run {
                if (pendingMetrics.size < maxPendingMetrics) {
                    pendingMetrics.add(metric)
                } else {
                    logger.w("Metrics queue full, dropping metric: ${metric.name}")
                }
            }
        }
    }
}

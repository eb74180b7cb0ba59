/*
 * Buffers telemetry metrics in memory and posts them in batches to a collector endpoint. track
 * filters each metric by the config allowlist and two sampling gates, then appends a header and
 * metric pair to a bounded queue. A coroutine started at construction, only when endpointUrl is
 * non-null, calls flush every sendIntervalSeconds. flush drains the queue under the same lock,
 * groups entries by metric name into one JSON payload and posts it. A failed post is only logged,
 * and stop cancels the loop without a final flush.
 */
package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.time.TrustedClock
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.randomUUID
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Simple metrics tracker — batches metrics and sends to a first-party collector.
 *
 *  - Only tracks metric names present in config.metrics
 *  - Filtered payload: only metrics from config
 *  - CXResult error handling
 *  - No ad events, only metrics
 *  - All sampling happens before queuing (no queue inflation)
 */
class MetricsTelemetryTracker(
    private val sdkBlockProvider: SDKBlockProvider,
    private val configPayload: String,
    private val endpointUrl: String?,
    private val api: MetricsTelemetryApi,
    private val config: TelemetryMetricsConfig = TelemetryMetricsConfig(),
    private val trustedClock: TrustedClock,
    private val random: Random = Random.Default,
    scope: CoroutineScope = ThreadUtils.createIOScope("MetricsTelemetryTracker"),
) {
    private val logger = CXLogger.forComponent("MetricsTelemetryTracker")
    /**
     * Touched only inside synchronized(this) in track and flush, because ArrayDeque is not
     * thread-safe and the send loop runs on another thread.
     */
    private val queue = ArrayDeque<QueueEntry>()

    /**
     * Volatile so that stop, called from any thread, sees the job assigned in init.
     */
    @Volatile
    private var sendJob: Job? = null

    // Holder so header and metric are always paired
    data class QueueEntry(val header: JSONObject, val metric: TelemetryMetric)

    init {
        if (endpointUrl != null) {
            logger.d(
                "Starting metrics tracker (interval=${config.sendIntervalSeconds}s, " +
                    "maxQueue=${config.maxQueueSize}, sampleRate=${config.sampleRate}, " +
                    "metrics=${config.metrics.keys})",
            )
            // The delay comes before each flush, so the first batch is sent only after one full
            // interval.
            sendJob = scope.launch {
                while (isActive) {
                    delay(config.sendIntervalSeconds.toDuration(DurationUnit.SECONDS))
                    flush()
                }
            }
        }
    }

    fun track(metric: TelemetryMetric) {
        // Without an endpoint no send loop runs and flush returns at once, so nothing is queued.
        if (endpointUrl == null) return

        // Single config lookup — also acts as allowlist
        val metricConfig = config.metrics[metric.name] ?: run {
            logger.v("Skipping ${metric.name} (not in config)")
            return
        }

        // Global sampling gate
        if (config.sampleRate < 1.0 && random.nextDouble() > config.sampleRate) {
            logger.v("Sampled out ${metric.name} (global gate)")
            return
        }

        // Per-metric sampling gate
        if (metricConfig.sampleRate < 1.0 && random.nextDouble() > metricConfig.sampleRate) {
            logger.v("Sampled out ${metric.name} (per-metric gate)")
            return
        }

        val eventId = randomUUID()
        // The header pairs the metric's own timestamp with the trusted clock's current time and is
        // built outside the lock.
        val header = newTelemetryHeader(eventId, metric.timestamp, trustedClock.now())
        synchronized(this) {
            // A configured size of 0 or less still keeps the newest metric. With a size of 3 and 3
            // entries queued, the oldest is removed before the fourth is added.
            val effectiveMaxQueueSize = config.maxQueueSize.coerceAtLeast(1)
            if (queue.size >= effectiveMaxQueueSize) {
                val dropped = queue.removeFirst()
                logger.d("Queue full, dropped oldest metric: ${dropped.metric.name}")
            }
            queue.addLast(QueueEntry(header, metric))
            logger.v("Queued ${metric.name} (queue size: ${queue.size})")
        }
    }

    fun stop() {
        logger.d("Stopping metrics tracker")
        sendJob?.cancel()
        sendJob = null
    }

    internal suspend fun flush() {
        val url = endpointUrl ?: return
        // Copying and clearing under one lock puts metrics tracked during the network call into
        // the next batch, so none is sent twice.
        val entries = synchronized(this) { queue.toList().also { queue.clear() } }

        if (entries.isEmpty()) return

        val payload = JSONObject()

        val sdkBlock = sdkBlockProvider.create()
        payload.put("sdk", sdkBlock.toJson())
        if (configPayload.isNotEmpty()) {
            payload.put("configTelemetryPayload", configPayload)
        }

        // Names keep first-seen order, and entries keep queue order within each name: A1, B1, A2
        // becomes "A":[A1,A2] and "B":[B1].
        val groupedByMetricName = entries.groupBy { it.metric.name }
        for ((metricName, metricEntries) in groupedByMetricName) {
            val metricsArray = JSONArray()
            metricEntries.forEach { entry ->
                val metricJson = entry.metric.toJson()
                metricJson.put("header", entry.header)
                metricsArray.put(metricJson)
            }
            payload.put(metricName, metricsArray)
        }

        logger.d("Flushing ${entries.size} metrics")

        // CXResult-based result handling
        when (val result = api.post(url, payload)) {
            is CXResult.Success -> {
                logger.d("Successfully sent ${entries.size} metrics (first-party)")
            }
            is CXResult.Failure -> {
                // The entries were already removed from the queue, so a failed batch is dropped.
                logger.w("First-party metrics send failed: ${result.error.formattedMessage}")
                // Metrics are fire-and-forget; no persistence needed
            }
        }
    }
}

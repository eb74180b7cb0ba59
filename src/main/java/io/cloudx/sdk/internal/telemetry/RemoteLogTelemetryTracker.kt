/*
 * Buffers log entries in a bounded in-memory queue and periodically sends them as one batch
 * through RemoteLogTelemetryApi. trackLogEntry appends under a lock on the tracker, and flush
 * takes the whole queue under the same lock, so entries logged during a send go into the next
 * batch. start launches a loop that waits one flush interval and then flushes, and stop cancels
 * that loop. Each batch carries the SDK block, the optional config payload and the entries.
 */
package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.time.TrustedClock
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.randomUUID
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Queues log entries and sends them in batches to a remote endpoint.
 */
internal class RemoteLogTelemetryTracker(
    private val sdkBlockProvider: SDKBlockProvider,
    private val configPayload: String,
    private val endpointUrl: String,
    private val api: RemoteLogTelemetryApi,
    private val config: TelemetryLogsConfig = TelemetryLogsConfig(),
    private val trustedClock: TrustedClock,
    private val scope: CoroutineScope = ThreadUtils.createIOScope("RemoteLogTelemetryTracker")
) {
    private val logger = CXLogger.forComponent("RemoteLogTelemetryTracker")
    private val queue = ArrayDeque<JSONObject>()

    /**
     * Null means no loop is running, which lets start launch a new loop after stop.
     */
    @Volatile
    private var sendJob: Job? = null

    fun start() {
        if (sendJob != null) return
        logger.d("Starting remote log tracker (interval=${config.flushIntervalSeconds}s, maxQueue=${config.maxBufferSize})")
        sendJob = scope.launch {
            while (isActive) {
                // The delay comes first, so the first flush happens one full interval after start,
                // not immediately.
                delay(config.flushIntervalSeconds.toDuration(DurationUnit.SECONDS))
                flush()
            }
        }
    }

    /**
     * Queued entries are kept; they go out on the next flush, whether from a later start or a
     * direct flush call.
     */
    fun stop() {
        sendJob?.cancel()
        sendJob = null
    }

    /**
     * Adds a log entry to the queue.
     *
     * @param level Log level
     * @param message Log message
     * @param throwable Optional throwable message if present
     */
    fun trackLogEntry(
        level: String,
        message: String,
        timestamp: Long,
        throwable: String? = null
    ) {
        val entry = JSONObject().apply {
            // Each header gets a fresh random id, the caller's timestamp and the trusted clock's
            // current time.
            put("header", newTelemetryHeader(randomUUID(), timestamp, trustedClock.now()))
            put("level", level)
            put("message", message)
            throwable?.let { put("throwable", it) }
        }
        synchronized(this) {
            // coerceAtLeast(1) means a zero or negative maxBufferSize still keeps one entry. With
            // maxBufferSize 3 and three entries queued, a fourth removes the oldest, so the size
            // stays 3.
            if (queue.size >= config.maxBufferSize.coerceAtLeast(1)) {
                queue.removeFirst()  // Drop oldest
            }
            queue.addLast(entry)
        }
    }

    internal suspend fun flush() {
        // Copies and clears the queue under the lock, so the network post below runs without
        // holding it.
        val entriesToSend = synchronized(this) {
            val copy = queue.toList()
            queue.clear()
            copy
        }
        if (entriesToSend.isEmpty()) return

        val payload = JSONObject().apply {
            put("sdk", sdkBlockProvider.create().toJson())
            // An empty configPayload leaves the key out of the payload entirely.
            if (configPayload.isNotEmpty()) put("configTelemetryPayload", configPayload)
            put("logs", JSONArray().apply { entriesToSend.forEach { put(it) } })
        }
        logger.d("Flushing ${entriesToSend.size} remote log entries")

        val result = api.post(endpointUrl, payload)
        result.onSuccess {
            logger.d("Successfully sent ${entriesToSend.size} log entries")
        }
        // A failed batch is only logged; its entries were already removed from the queue and are
        // not put back.
        result.onFailure { error ->
            logger.w("Remote log send failed: ${error.formattedMessage}")
        }
    }
}

/*
 * Holds speed test tuning values: URLs, a latency host, millisecond timings, thread counts, buffer
 * size and two Bps thresholds.
 */
package sdk.network.data.remote.speedtest

import androidx.annotation.Keep

/**
 * Open, with open properties, so a subclass can override every value; equality is identity-based.
 */
@Keep
open class SpeedTestConfig(
    open val downloadUrl: String = "",
    open val uploadUrl: String = "",
    open val latencyHost: String = "8.8.8.8",
    open val durationMs: Long = 3000L,
    open val warmUpMs: Long = 500L,
    open val initialThreadCount: Int = 4,
    open val maxThreadCount: Int = 16,
    open val bufferSize: Int = 65536,
    open val updateIntervalMs: Long = 50L,
    open val thresholdMediumBps: Long = 50_000_000L,
    open val thresholdHighBps: Long = 500_000_000L,
    open val speedTestVersion: String = "",
    open val manifest: String = ""
)

package io.cloudx.sdk.internal.common.service

import android.os.SystemClock

/**
 * Provides app uptime since process start.
 */
object AppUptime {
    /** Process start time on the uptime clock, or 0 if it cannot be read. */
    private val baselineUptimeMs: Long by lazy {
        // If this falls back to 0, millis() reports uptime since boot instead of since process
        // start.
        runCatching { android.os.Process.getStartUptimeMillis() }
            .getOrElse { 0L }
    }

    /** Process start time on the elapsed realtime clock, or 0 if it cannot be read. */
    private val baselineElapsedMs: Long by lazy {
        // If this falls back to 0, wallMillis() reports time since boot, deep sleep included.
        runCatching { android.os.Process.getStartElapsedRealtime() }
            .getOrElse { 0L }
    }

    /**
     * Milliseconds since process start that do not advance during **deep sleep**
     * (based on [android.os.SystemClock.uptimeMillis]). Never negative; 0 on failure.
     */
    fun millis(): Long =
        runCatching {
            (SystemClock.uptimeMillis() - baselineUptimeMs).coerceAtLeast(0L)
        }.getOrElse { 0L }

    /**
     * Milliseconds since process start that keep advancing during **deep sleep**
     * (based on [android.os.SystemClock.elapsedRealtime]). Never negative; 0 on failure.
     */
    fun wallMillis(): Long =
        runCatching {
            (SystemClock.elapsedRealtime() - baselineElapsedMs).coerceAtLeast(0L)
        }.getOrElse { 0L }
}

package com.pelmelix.m2sdk.logger.monitor_stats

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The monitor stats of this process: how often each event happened and the ms the host app spent
 * in the foreground.
 */
object MonitorStatsLogger {
    private val counts = ConcurrentHashMap<LoggingEvents, AtomicLong>()
    private val foregroundUptime = AtomicLong()

    @JvmStatic
    @JvmOverloads
    fun increment(event: LoggingEvents, count: Int = 1) {
        counts.getOrPut(event) { AtomicLong() }.addAndGet(count.toLong())
    }

    @JvmStatic
    fun handleForegroundUptime(uptime: Long) {
        foregroundUptime.addAndGet(uptime)
    }
}

package com.moloco.sdk.internal.publisher.nativead

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine

/**
 * Loaded-latency monitor of a speed-test throughput phase (speed-test SDK code under its minified
 * name): while the phase runs, times a TCP connect to the latency host's resolved address about
 * once a second and collects the results.
 */
class k(
    private val tag: String,
    private val endTime: Long,
    private val stopFlag: AtomicBoolean,
    private val config: SpeedTestConfig,
    private val resolvedIp: String?,
    private val engine: SpeedTestEngine,
    private val latencies: MutableList<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (resolvedIp == null) return
        while (System.currentTimeMillis() < endTime && !stopFlag.get()) {
            engine.getLatency(config.latencyHost, resolvedIp)?.let { latencies.add(it) }
            val remaining = endTime - System.currentTimeMillis()
            if (remaining <= 0L) break
            delay(minOf(remaining, 1_000L))
        }
    }
}

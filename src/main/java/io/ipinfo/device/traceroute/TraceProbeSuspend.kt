package io.ipinfo.device.traceroute

import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Returns a flow that opens a native ICMP socket to [host], emits the trace
 * events produced over it, and releases the socket when collection ends.
 *
 * @param host Target hostname or IP address.
 * @param androidNetwork Network passed to the socket.
 * @param firstHop First TTL to probe.
 * @param maxHops  Maximum TTL to probe.
 * @param timeoutMs Timeout passed to [TraceConfig].
 */
fun traceProbe(
    host: String,
    androidNetwork: (Network),
    firstHop: Int,
    maxHops: Int,
    timeoutMs: Long,
): Flow<Any> = flow {
    // The start time and the trace share this wall-clock source, so timeouts count from the same
    // base.
    val clock = { System.currentTimeMillis() }
    val socket = NativeIcmpSocket(host,
        androidNetwork)
    // The finally block closes the socket on completion, on error, or when the collector cancels.
    try {
        val config = TraceConfig(firstHop, maxHops, clock(), timeoutMs)
        emitAll(traceFlow(config, socket, clock))
    } finally {
        socket.close()
    }
}

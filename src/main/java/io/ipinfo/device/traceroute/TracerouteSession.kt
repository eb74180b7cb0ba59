/*
 * Holds one traceroute request's target, label, query and lookup function, and derives its session
 * state from progress events. fetchIpInfo returns null on any lookup failure but still lets
 * cancellation through. handleResponse records which address answered at which hop in a map shared
 * under a mutex. It then asks resolveHops for a finished hop and sends any non-null result on to
 * the hop channel.
 */
package io.ipinfo.device.traceroute

import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.IpInfoQuery
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.CancellationException

class TracerouteSession(
    // Identifies this traceroute request.
    val requestId: UUID,

    val address: String,
    val progressFlow: m<ProgressEvent>,
    val label: String,
    val network: IpInfoQuery,
    val ipInfoFetcher: IpInfoFetcher,
) {
    /** Session state derived from [progressFlow], starting from [Starting]. */
    val stateFlow: Flow<SessionState> = flow {
        // Each collector starts its own scan, so every collector first receives Starting and then
        // one reduced state per progress event.
        emitAll(
            progressFlow
                .scan<ProgressEvent, SessionState>(Starting(address, label)) { state, event ->
                    reduceProgressEvent(state, event)
                }
        )
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchIpInfo(network: String, ip: String): IPInfo? = try {
        ipInfoFetcher.invoke(
            network,
            ip,
        )
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller stops here instead of receiving null as if the
        // lookup had failed.
        throw e
    } catch (_: Throwable) {
        null
    }

    companion object

}

internal suspend fun Any.handleResponse(
    probe: Probe,
    resultJSON: IPInfo?,
    mutex: Mutex,
    pendingHops: LinkedHashMap<Int, MutableSet<String>>,
    address: String,
    session: TracerouteSession,
    hops: ProducerScope<Hop>,
) {
    // Several handleResponse coroutines can run at once, so the map is only touched under the
    // lock. The set stores each address only once per hop.
    mutex.withLock {
        pendingHops.getOrPut(probe.hopNumber) { mutableSetOf() }.add(address)
    }
    // resolve the hop
    val hop = resolveHops(
        probe,
        pendingHops,
        resultJSON,
        mutex,
        session,
    )
    // resolveHops can return null, and then nothing is sent.
    if (hop != null) {
        hops.send(hop)
    }
}

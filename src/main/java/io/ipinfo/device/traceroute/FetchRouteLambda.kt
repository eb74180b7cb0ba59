package io.ipinfo.device.traceroute

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o1
import io.ipinfo.device.models.IPInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Looks up the IP details of one hop. Lookups for the same address share one pending request;
 * a lookup that found nothing is dropped again so a later hop can retry it.
 */
internal fun lookupHopInfo(
    mutex: Mutex,
    events: ProducerScope<RouteRequest>,
    request: RouteRequest,
    pending: LinkedHashMap<String, Deferred<IPInfo?>>,
    ip: String,
    session: TraceSession,
    scope: ProducerScope<RouteRequest>
): suspend CoroutineScope.() -> Unit = {
    val deferred = mutex.withLock {
        // getOrPut under the mutex starts at most one request per address, even when several hops
        // report it concurrently.
        pending.getOrPut(ip) {
            val params = o1.G(request, session.query)
            val url = if (params != null) {
                io.bidmachine.media3.common.audio.b.D(session.originDomain, params)
            } else {
                null
            }
            // Started in the shared scope so other waiters can await it after this hop finishes.
            scope.async { session.fetchIpInfo(ip, url) }
        }
    }
    val info = deferred.await()
    if (info != null) {
        events.send(
            RouteRequest(request.id, request.ttl, request.attempt, request.address, request.probe, info)
        )
    } else {
        mutex.withLock {
            // Another waiter may already have removed this entry and stored a retry; only the
            // entry holding this deferred is removed.
            if (pending[ip] === deferred) {
                pending.remove(ip)
            }
        }
    }
}

package sdk.data.model.network

import sdk.data.model.test.TracerouteHop

/**
 * One traceroute run: the host asked for, the address traced, the hops found and the engine that
 * traced them.
 */
data class TraceRouteResult(
    val hostName: String,
    val ipAddress: String,
    val hops: List<TracerouteHop>,
    val engineLabel: String
)

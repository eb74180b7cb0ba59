/*
 * Resolves a target address, then sends probesPerHop pings at each TTL from 1 to 30, records one
 * TracerouteHop per TTL, passes it to onHop and returns all hops with the engine label. The loop
 * stops early after three consecutive silent hops or when the engine reports the hop address as
 * the destination. Cancellation is checked before each hop and each probe.
 */
package sdk.network

import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.TracerouteHop
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.PingClient

/** Runs a traceroute to a host, probing one TTL step at a time. */
internal class TracerouteLambda(
    val host: String?,
    private val ipv6Override: Boolean?,
    val hostName: String,
    val probesPerHop: Int,
    val onHop: ((TracerouteHop) -> Unit)?,
    internal val engine: TracerouteEngine,
    val label: String,
    val pingTimeout: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): TraceRouteResult {
        val raw = hostName

        val (target, ipv6) = if (host != null) {
            val resolved = host
            val claims6 = ipv6Override ?: resolved.contains(":")
            resolved to claims6
        } else {
            // If the lookup fails, the raw hostName is pinged unchanged and IPv6 is false unless
            // overridden.
            val resolvedAh = try {
                InetAddress.getByName(raw)
            } catch (e: Exception) {
                null
            }
            val resolvedIp = resolvedAh?.hostAddress ?: raw
            val claims6 = ipv6Override ?: (resolvedAh is Inet6Address)
            resolvedIp to claims6
        }

        val hops = ArrayList<TracerouteHop>()
        val timeouts = 3
        var consecutiveTimeouts = 0

        for (attention in 1..30) {
            scope.ensureActive()

            // Last address that answered a probe for this hop.
            var ip: String? = null
            // Each probe yields a time, or -1.0 when nothing answered.
            val samples = List(probesPerHop) {
                scope.coroutineContext.ensureActive()
                val ms = PingClient.performSinglePing(
                    target = target,
                    ttl = attention,
                    timeout = pingTimeout,
                    isIpv6 = ipv6
                )
                val hopAddress = ms.ipAddress
                if (hopAddress != null) {
                    // Keeps the last non-null address, so probes answered by different routers
                    // report only one.
                    ip = hopAddress
                }
                if (ms.responseTimeMs >= 0) ms.responseTimeMs else {
                    if (hopAddress == null) -1.0 else {
                        // The hop answered without a time; ping it directly instead.
                        val muscle = PingClient.performSinglePing(
                            target = hopAddress,
                            ttl = 32,
                            timeout = pingTimeout,
                            isIpv6 = ipv6
                        )
                        // This time may also be negative, and then the probe counts as unanswered.
                        muscle.responseTimeMs
                    }
                }
            }
            val anyResponded = samples.any { it >= 0 }
            val hopIp = ip
            val hop = TracerouteHop(attention, hopIp, samples, anyResponded)
            hops += hop
            onHop?.invoke(hop)

            // For example, silent hops 5, 6 and 7 end the loop after hop 7; any answered hop
            // resets the count.
            if (!anyResponded) {
                consecutiveTimeouts++
                if (consecutiveTimeouts >= timeouts) break
            } else consecutiveTimeouts = 0

            // Stop once the engine reports the destination as reached.
            val reached = hopIp != null && engine.isDestinationReached(target, hopIp)
            // A hop with no address never ends the loop here.
            if (reached) break
        }

        return TraceRouteResult(
            hostName = hostName,
            ipAddress = target,
            hops = hops,
            engineLabel = label
        )
    }
}

package sdk.network.data.remote.network

import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.TracerouteHop
import sdk.network.TracerouteLambda

class TracerouteEngine {

    companion object {
        private const val TAG = "TracerouteEngine"

        private const val MAX_HOPS = 30
        private const val PROBES_PER_HOP = 2
        private const val DEFAULT_TIMEOUT_SECONDS = 1
    }

    /**
     * Execute traceroute to the specified host.
     * @param host The target hostname to trace route to
     * @param timeoutSeconds Timeout for each probe
     * @param probes Number of probes per hop
     * @param onHopCallback Optional callback for streaming hops
     * @return TraceRouteResult with all discovered hops
     */
    suspend fun executeTraceroute(
        host: String,
        timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS,
        probes: Int = PROBES_PER_HOP,
        onHopCallback: ((TracerouteHop) -> Unit)? = null,
        resolvedIp: String? = null,
        forceIpv6: Boolean? = null,
        hostId : String = ""
    ): TraceRouteResult = withContext(Dispatchers.IO) {
        // The work runs on the IO dispatcher. The defaults give 1 s per probe and 2 probes per
        // hop.
        return@withContext TracerouteLambda(resolvedIp, forceIpv6, host, probes, onHopCallback,this@TracerouteEngine, hostId, timeoutSeconds)(this)
    }

    /**
     * Check if we've reached the destination.
     */
    internal fun isDestinationReached(target: String, currentIp: String): Boolean {
        return try {
            // InetAddress equality compares address bytes, so a hostname matches its literal IP.
            // Resolving a name may block on a DNS lookup.
            InetAddress.getByName(target) == InetAddress.getByName(currentIp)
        } catch (e: Exception) {
            e.message
            // If either value cannot be resolved, fall back to a case-insensitive text comparison.
            target.equals(currentIp, ignoreCase = true)
        }
    }
}

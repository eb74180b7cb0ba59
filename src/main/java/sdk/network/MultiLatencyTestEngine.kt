package sdk.network

import android.util.Log
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.TcpConnectClient

class MultiLatencyTestEngine {

    private val pingClient = TcpConnectClient()
    private val tracerouteEngine = TracerouteEngine()
    private val tag = "MultiLatencyTestEngine"

    /**
     * Only targets with runTraceroute set are traced. Each one gets up to three traces, in the
     * order IPv4, IPv6, OS default. A trace runs only if its flag is on and its DNS result
     * succeeded with at least one address, and only the first address is traced.
     */
    suspend fun traceAll(readyTargets: ArrayList<ResolvedTarget>): List<Any?> {
        val results = ArrayList<Any?>()
        for (item in readyTargets.filter { it.target.runTraceroute }) {
            // An exception skips the remaining traces for this target only. Results already added
            // for it are kept, and the loop moves on to the next target.
            try {
                val targetUrl = item.target.url
                // A missing uniqueId is passed on as an empty string.
                val uId = item.target.uniqueId ?: ""

                // 1. Trace IPv4
                val v4Res = item.dns.ipv4
                val v4Ip = v4Res?.ips?.firstOrNull()
                if (item.target.runIPv4 && v4Res != null && v4Res.success && v4Ip != null) {
                    results.add(tracerouteEngine.executeTraceroute(url = targetUrl, targetIpAddress = v4Ip, isIPv6Mode = false, uniqueId = uId))
                }

                // 2. Trace IPv6
                val v6Res = item.dns.ipv6
                val v6Ip = v6Res?.ips?.firstOrNull()
                if (item.target.runIPv6 && v6Res != null && v6Res.success && v6Ip != null) {
                    results.add(tracerouteEngine.executeTraceroute(url = targetUrl, targetIpAddress = v6Ip, isIPv6Mode = true, uniqueId = uId))
                }

                // 3. Trace OS Default
                val defRes = item.dns.osDefault
                if (item.target.runOsDefault && defRes != null && defRes.result.success) {
                    val defIp = defRes.result.ips.firstOrNull()
                    if (defIp != null) {
                        // The address family comes from the OS resolver's result, not from a fixed
                        // mode.
                        results.add(tracerouteEngine.executeTraceroute(url = targetUrl, targetIpAddress = defIp, isIPv6Mode = defRes.isIPv6, uniqueId = uId))
                    }
                }
            } catch (e: Exception) {
                Log.e(tag, "Traceroute failed for ${item.target.url}: ${e.message}", e)
            }
        }
        return results
    }
}

/*
 * Runs traceroutes for resolved hosts that ask for one and collects the results in run order. For
 * each host, up to three traces run one after another: IPv4, IPv6 and the OS default resolver.
 * Each needs its run flag, a successful lookup and at least one address, and only the first
 * address is traced. An exception logs and skips the rest of that host, but later hosts still run.
 */
package sdk.network

import android.util.Log
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.TcpConnectClient

class MultiLatencyTestEngine {

    private val pingClient = TcpConnectClient()
    private val tracerouteEngine = TracerouteEngine()
    private val tag = "MultiLatencyTestEngine"

    suspend fun traceAll(readyTargets: ArrayList<ResolvedHostResult>): List<Any?> {
        val results = ArrayList<Any?>()
        // Hosts without runTraceroute are skipped; if none qualify the list is empty.
        for (item in readyTargets.filter { it.hostConfig.runTraceroute }) {
            try {
                val targetUrl = item.hostConfig.url
                // A missing id is passed as an empty string.
                val uId = item.hostConfig.uniqueId ?: ""

                // 1. Trace IPv4
                val v4Res = item.dnsResult.iPv4Dns
                val v4Ip = v4Res?.ips?.firstOrNull()
                if (item.hostConfig.runIPv4 && v4Res != null && v4Res.success && v4Ip != null) {
                    results.add(tracerouteEngine.executeTraceroute(host = targetUrl, resolvedIp = v4Ip, forceIpv6 = false, hostId = uId))
                }

                // 2. Trace IPv6
                val v6Res = item.dnsResult.iPv6Dns
                val v6Ip = v6Res?.ips?.firstOrNull()
                if (item.hostConfig.runIPv6 && v6Res != null && v6Res.success && v6Ip != null) {
                    results.add(tracerouteEngine.executeTraceroute(host = targetUrl, resolvedIp = v6Ip, forceIpv6 = true, hostId = uId))
                }

                // 3. Trace OS Default
                val defRes = item.dnsResult.osDefaultDns
                if (item.hostConfig.runOsDefault && defRes != null && defRes.dnsResult.success) {
                    val defIp = defRes.dnsResult.ips.firstOrNull()
                    if (defIp != null) {
                        // The IPv6 flag follows the family the default lookup returned.
                        results.add(tracerouteEngine.executeTraceroute(host = targetUrl, resolvedIp = defIp, forceIpv6 = defRes.isIpv6, hostId = uId))
                    }
                }
            } catch (e: Exception) {
                Log.e(tag, "Traceroute failed for ${item.hostConfig.url}: ${e.message}", e)
            }
        }
        // Entries hold whatever executeTraceroute returned, in host order, then IPv4, IPv6,
        // default.
        return results
    }
}

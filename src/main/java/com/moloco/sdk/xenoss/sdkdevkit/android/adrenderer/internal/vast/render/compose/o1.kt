package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.os.SystemClock
import java.net.Inet6Address
import java.net.InetAddress
import sdk.data.model.network.DnsResult
import sdk.network.OsDefaultDnsResult
import sdk.network.PairDnsResult
import sdk.network.ResolvedHostResult
import sdk.network.data.remote.doh.DnsOverHttpClient
import sdk.network.data.remote.doh.IpVersion
import sdk.network.data.remote.model.MultiLatencyHostConfig

/**
 * Resolves the latency targets before they are pinged: DoH per address family the host enables,
 * and the OS resolver when runOsDefault is set (speed-test SDK code under its minified name).
 * `z(n)` gives the preference store's key names (`SharedProviders` 0, 2, 3, 4): its body had no
 * source and the callers do not show the names, so it throws naming itself, like the SDK's other
 * initializers without a body (`LazyProvider`).
 */
object o1 {
    @JvmStatic
    fun z(n: Int): String = throw UnsupportedOperationException("o1.z($n)")

    @JvmStatic
    fun h(hostConfigs: List<MultiLatencyHostConfig>): List<ResolvedHostResult> {
        val client = DnsOverHttpClient()
        return hostConfigs.map { hc ->
            ResolvedHostResult(
                hc,
                PairDnsResult(
                    if (hc.runIPv4) client.resolve(hc.url, IpVersion.V4) else null,
                    if (hc.runIPv6) client.resolve(hc.url, IpVersion.V6) else null,
                    if (hc.runOsDefault) resolveOsDefault(hc) else null
                )
            )
        }
    }

    private fun resolveOsDefault(hc: MultiLatencyHostConfig): OsDefaultDnsResult {
        val t0 = SystemClock.elapsedRealtime()
        return try {
            val addresses = InetAddress.getAllByName(hc.url)
            val latency = SystemClock.elapsedRealtime() - t0
            OsDefaultDnsResult(
                DnsResult(true, hc.url, latency, ips = addresses.mapNotNull { it.hostAddress }, hostId = hc.uniqueId ?: ""),
                addresses.firstOrNull() is Inet6Address
            )
        } catch (e: Exception) {
            OsDefaultDnsResult(
                DnsResult(false, hc.url, SystemClock.elapsedRealtime() - t0, ips = emptyList(), hostId = hc.uniqueId ?: ""),
                false
            )
        }
    }
}

// Helpers R8 merged under the Moloco SDK's minified name o1 (ads part), written from their
// callers: `h` resolves the measurement hosts' addresses through the system resolver (IPv4, IPv6
// and the OS default, as each host's config asks), the form the TCP connect test reads. `z(n)`
// gives the preference store's key names (`SharedProviders` 0, 2, 3, 4): its body had no source
// and the callers do not show the names, so it throws naming itself, like the SDK's other
// initializers without a body (`LazyProvider`).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import sdk.data.model.network.DnsResult
import sdk.network.OsDefaultDnsResult
import sdk.network.PairDnsResult
import sdk.network.ResolvedHostResult
import sdk.network.data.remote.model.MultiLatencyHostConfig

object o1 {
    @JvmStatic
    fun z(n: Int): String = throw UnsupportedOperationException("o1.z($n)")

    @JvmStatic
    fun h(configs: List<MultiLatencyHostConfig>): List<ResolvedHostResult> = configs.map { config ->
        val host = runCatching { URI(config.url).host }.getOrNull() ?: config.url
        val start = System.currentTimeMillis()
        val addresses = runCatching { InetAddress.getAllByName(host).toList() }.getOrDefault(emptyList())
        val latency = System.currentTimeMillis() - start
        fun result(ips: List<InetAddress>) = DnsResult(ips.isNotEmpty(), host, latency, ips = ips.mapNotNull { it.hostAddress })
        val v4 = if (config.runIPv4) result(addresses.filterIsInstance<Inet4Address>()) else null
        val v6 = if (config.runIPv6) result(addresses.filterIsInstance<Inet6Address>()) else null
        val osDefault = if (config.runOsDefault) {
            OsDefaultDnsResult(result(addresses.take(1)), addresses.firstOrNull() is Inet6Address)
        } else null
        ResolvedHostResult(config, PairDnsResult(v4, v6, osDefault))
    }
}

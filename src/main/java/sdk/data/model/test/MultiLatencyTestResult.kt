/*
 * Bundles the DNS, TCP connect, traceroute and ping results of one latency run.
 */
package sdk.data.model.test

import sdk.data.model.network.DnsResult
import sdk.data.model.network.TcpConnectResult
import sdk.data.model.network.TraceRouteResult

/**
 * Traceroute and ping lists may be null, while the resolver and NAT lists default to empty.
 */
data class MultiLatencyTestResult(
    val dnsResults: List<DnsResult>,
    val latencyResults: List<TcpConnectResult>,
    val tracerouteResults: List<TraceRouteResult>?,
    val pingResults: List<PingResult>?,
    val osDefaultDnsServers: List<String> = emptyList(), // System default DNS resolvers
    val natIp: List<String> = emptyList(),
)

package sdk.network

import sdk.network.data.remote.model.MultiLatencyHostConfig

/** A latency target with the DNS answers found for it (IPv4, IPv6 and the OS resolver's). */
data class ResolvedHostResult(
    val hostConfig: MultiLatencyHostConfig,
    val dnsResult: PairDnsResult
)

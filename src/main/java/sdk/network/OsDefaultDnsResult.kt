package sdk.network

import sdk.data.model.network.DnsResult

/**
 * Result of a DNS lookup via the OS default resolver.
 */
data class OsDefaultDnsResult(val dnsResult: DnsResult, val isIpv6: Boolean)

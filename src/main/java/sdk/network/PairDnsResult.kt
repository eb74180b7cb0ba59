/*
 * Holds the IPv4, IPv6 and OS default DNS results together; any of the three may be null.
 */
package sdk.network

import sdk.data.model.network.DnsResult

data class PairDnsResult(
    val iPv4Dns: DnsResult?,
    val iPv6Dns: DnsResult?,
    val osDefaultDns: OsDefaultDnsResult?
)

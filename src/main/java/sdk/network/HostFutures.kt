package sdk.network

/**
 * One slot per address family plus the OS default; any slot may be null.
 */
data class HostFutures(
    val ipv4: kotlin.l?,
    val ipv6: kotlin.l?,
    val osDefault: kotlin.l?
)

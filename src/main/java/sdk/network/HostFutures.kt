/*
 * Holds up to three pending TCP connect results, each paired with a string: IPv4, IPv6, default.
 */
package sdk.network

import java.util.concurrent.Future
import sdk.data.model.network.TcpConnectResult

data class HostFutures(
    val ipv4: Pair<Future<TcpConnectResult>, String>?,
    val ipv6: Pair<Future<TcpConnectResult>, String>?,
    val osDefault: Pair<Future<TcpConnectResult>, String>?
)

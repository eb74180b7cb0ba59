/*
 * Selects whether resolve asks for IPv4 or IPv6 addresses.
 */
package sdk.network.data.remote.doh

enum class IpVersion { V4, V6 }

/*
 * Holds an optional IPv4 address and a list of nullable IPv6 entries.
 */
package io.ipinfo.device.utils

data class IPData(
    val v4: String?,
    val v6: List<String?>
)

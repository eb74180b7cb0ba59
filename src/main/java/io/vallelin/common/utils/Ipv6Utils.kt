/*
 * Finds a device IPv6 address by scanning network interfaces and caches it in a volatile field
 * with double-checked locking; forceRefresh rescans and overwrites the cache.
 */
package io.vallelin.common.utils

import io.vallelin.common.validation.MyInetAddressValidator
import io.vallelin.xlog.XLog
import java.net.NetworkInterface
import java.util.Locale

object Ipv6Utils {

    @Volatile
    private var ipv6: String? = null

    fun retrieveIpv6Address(): String? {
        try {
            // Skips loopback addresses, uppercases each one and strips any zone suffix, so
            // "fe80::1%wlan0" becomes "FE80::1", then returns the first one the validator accepts.
            return NetworkInterface.getNetworkInterfaces().toList()
                .flatMap { it.inetAddresses.toList() }
                .filter { !it.isLoopbackAddress }
                .map { it.hostAddress.uppercase(Locale.getDefault()) }
                .map { it.substringBefore("%") }
                .firstOrNull { isIpv6Valid(it) }

        } catch (throwable: Throwable) {
            XLog.w(throwable)
        }
        return null
    }

    fun isIpv6Valid(ip: String?): Boolean {
        return ip?.let { MyInetAddressValidator.getInstance().isValidInet6Address(it) } ?: false
    }

    fun ipv6Address(forceRefresh: Boolean = false): String? {
        if (forceRefresh) {
            ipv6 = initialize()
            return ipv6
        }

        val localRef = ipv6
        return if (localRef == null) {
            synchronized(this) {
                // A null scan result leaves the cache empty, so the next call scans again.
                ipv6 ?: initialize().also { ipv6 = it }
            }
        } else {
            localRef
        }
    }

    private fun initialize(): String? {
        return retrieveIpv6Address()
    }
}

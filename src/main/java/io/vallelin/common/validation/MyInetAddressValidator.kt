package io.vallelin.common.validation

import com.google.common.net.InetAddresses

/**
 * Checks address literals; parsing is handed on to guava's InetAddresses, which never resolves
 * host names.
 */
class MyInetAddressValidator private constructor() {

    /** True for an IPv6 literal such as "FE80::1" or "::FFFF:1.2.3.4"; false for IPv4 or text. */
    fun isValidInet6Address(address: String): Boolean =
        address.contains(':') && InetAddresses.isInetAddress(address)

    companion object {
        private val instance = MyInetAddressValidator()

        @JvmStatic
        fun getInstance(): MyInetAddressValidator = instance
    }
}

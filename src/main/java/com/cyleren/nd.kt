package com.cyleren

import java.net.InetAddress

/**
 * The DNS filter of the connection report (rg's z turns it on): one instance per address family,
 * f keeps the first [keptBits] bits of an address and zeroes the rest, so a DNS server is reported
 * by its network only. An address that is not a literal of the family gives null and is dropped.
 */
class nd(private val keptBits: Int) {
    fun f(address: String?): String? {
        if (address == null || address.isEmpty() || !(address[0].isDigit() || address.contains(':'))) {
            return null
        }
        val bytes = try {
            InetAddress.getByName(address.substringBefore('%')).address
        } catch (e: Exception) {
            return null
        }
        for (i in bytes.indices) {
            val bitsHere = (keptBits - i * 8).coerceIn(0, 8)
            val mask = (0xFF shl (8 - bitsHere)) and 0xFF
            bytes[i] = (bytes[i].toInt() and mask).toByte()
        }
        return InetAddress.getByAddress(bytes).hostAddress
    }
}

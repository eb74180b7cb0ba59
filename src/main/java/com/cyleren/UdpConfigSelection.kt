/*
 * Pairs a selected UDP config index with an optional UDP IP address.
 */
package com.cyleren

data class UdpConfigSelection(val configIndex: Int, val udpIp: String?)

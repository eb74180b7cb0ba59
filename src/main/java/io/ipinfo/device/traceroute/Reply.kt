/*
 * Holds one matched ICMP reply: the probe sequence, ICMP type, source address and chosen RTT.
 */
package io.ipinfo.device.traceroute

import kotlin.time.Duration

internal data class Reply(
    val sequence: Int,
    val type: Int,
    val source: String,
    val rtt: Duration
)

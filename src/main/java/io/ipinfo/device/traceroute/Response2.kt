/*
 * A ProbeResult holding the answering address and RTT, whose text form is labelled Response.
 */
package io.ipinfo.device.traceroute

import kotlin.time.Duration

data class Response2(
    val address: String,
    val rtt: Duration
) : ProbeResult {
    override fun toString(): String = "Response(address=$address, rtt=$rtt)"
}

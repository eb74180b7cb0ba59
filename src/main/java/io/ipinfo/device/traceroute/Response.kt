package io.ipinfo.device.traceroute

import kotlin.time.Duration

data class Response(
    val address: String,
    val rtt: Duration
) : ProbeResult {
    /**
     * Reports the name "Response".
     */
    override fun toString(): String = "Response(address=$address, rtt=$rtt)"
}

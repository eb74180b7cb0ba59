/*
 * A ProbeOutcome in which a source answered, with its round-trip time.
 */
package io.ipinfo.device.traceroute

import kotlin.time.Duration

data class Responded(
    val source: String,
    val rtt: Duration
) : ProbeOutcome

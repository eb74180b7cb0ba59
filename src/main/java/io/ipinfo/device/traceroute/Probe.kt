/*
 * Records one traceroute probe: its trace, hop, position within the hop, target, result and
 * optional IP details.
 */
package io.ipinfo.device.traceroute

import io.ipinfo.device.models.IPInfo
import java.util.UUID

data class Probe(
    val traceID: UUID,
    val hopNumber: Int,
    val index: Int,
    val destination: String,
    val result: ProbeResult,
    val ipInfo: IPInfo?
)

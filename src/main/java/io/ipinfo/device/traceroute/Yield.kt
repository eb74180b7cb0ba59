package io.ipinfo.device.traceroute

/**
 * A [HopEvent] carrying the outcome of a single probe of a hop.
 *
 * @property hopNumber The hop this probe belongs to.
 * @property probeIndex Which probe, within this hop, [outcome] came from.
 * @property outcome The probe's [ProbeOutcome].
 */
internal data class Yield(
    val hopNumber: Int,

    val probeIndex: Int,

    val outcome: ProbeOutcome
) : HopEvent

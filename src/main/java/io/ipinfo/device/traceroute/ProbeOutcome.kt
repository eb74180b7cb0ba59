package io.ipinfo.device.traceroute

/**
 * The outcome of one probe as the traceroute session yields it: Responded, or no reply.
 */
sealed interface ProbeOutcome {
    object NoReply : ProbeOutcome
}

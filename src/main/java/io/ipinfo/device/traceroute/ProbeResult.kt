package io.ipinfo.device.traceroute

/**
 * What one traceroute probe got: a response from an address (Response), or no reply.
 */
sealed interface ProbeResult {
    object NoReplyResult : ProbeResult
}

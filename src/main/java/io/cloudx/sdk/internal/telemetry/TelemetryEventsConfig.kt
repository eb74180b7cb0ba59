package io.cloudx.sdk.internal.telemetry

/**
 * Settings of the event telemetry: the event types sent at most once per auction.
 */
data class TelemetryEventsConfig(
    val oncePerAuctionEvents: Set<String> = emptySet(),
)

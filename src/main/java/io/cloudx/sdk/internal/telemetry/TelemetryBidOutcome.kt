package io.cloudx.sdk.internal.telemetry

/**
 * What became of one bid of an auction, reported with the impression.
 */
data class TelemetryBidOutcome(
    val bidPayload: String,
    val outcome: Outcome,
) {
    enum class Outcome(val wire: String) {
        SERVED("served"),
        LOST("lost"),
        FAILED("failed"),
    }
}

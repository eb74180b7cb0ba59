package io.cloudx.sdk.internal.bid

/**
 * Holds the JSON text posted as the bid request body.
 */
internal data class BidRequestPayload(
    val bodyJson: String
)

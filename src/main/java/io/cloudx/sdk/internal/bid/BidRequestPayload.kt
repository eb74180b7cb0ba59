/*
 * Carries the prebuilt JSON that BidApi posts as the request body.
 */
package io.cloudx.sdk.internal.bid

data class BidRequestPayload(
    val bodyJson: String
)

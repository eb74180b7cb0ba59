/*
 * Pairs an optional seat name with its NonBid entries; nonBidSummary shows a null seat as
 * "unknown".
 */
package io.cloudx.sdk.internal.bid

data class SeatNonBid(
    val seat: String?,
    val nonBids: List<NonBid>,
)

/*
 * Wraps the list of Bid entries carried in a bid response.
 */
package io.cloudx.sdk.internal.bid

data class SeatBid(
    val bids: List<Bid>,
)

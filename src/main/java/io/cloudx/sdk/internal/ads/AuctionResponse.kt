/*
 * Bundles an auction id, its ranked bids and an optional payload.
 */
package io.cloudx.sdk.internal.ads

data class AuctionResponse<T : CXAdapterWrapper>(
    val rankedBids: List<RankedBid<T>>,
    val auctionId: String,
    val auctionPayload: String = ""
)

/*
 * Holds the values handed to the adapter factory for one bid in an auction.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.bid.Bid

internal data class AdapterParams(
    val adUnitId: String,
    val bid: Bid,
    val revenue: Double,
    val auctionId: String,
    val auctionPayload: String,
    val arbiterAuctionPayload: String?,
)

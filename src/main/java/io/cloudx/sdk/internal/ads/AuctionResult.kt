package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.AdType

/**
 * Outcome of an auction for one ad unit.
 *
 * @property filled whether the auction produced an ad.
 */
data class AuctionResult(
    val adType: AdType,
    val auctionId: String,
    val adUnitId: String,
    val filled: Boolean,
    val auctionPayload: String = "",
)

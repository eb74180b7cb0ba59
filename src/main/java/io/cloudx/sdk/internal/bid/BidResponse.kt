package io.cloudx.sdk.internal.bid

/**
 * Bid response:
 *   auctionId              auction ID.
 *   seatBids               list: SeatBid
 *   auctionPayload         opaque auction payload.
 *   arbiterAuctionPayload  optional arbiter auction payload.
 *   nbr                    optional reason why no bid is available.
 *   seatNonBids            list: SeatNonBid
 * */
data class BidResponse(
    val auctionId: String,
    val seatBids: List<SeatBid>,
    val auctionPayload: String = "",
    val arbiterAuctionPayload: String? = null,
    val nbr: Int? = null,
    val seatNonBids: List<SeatNonBid> = emptyList()
)

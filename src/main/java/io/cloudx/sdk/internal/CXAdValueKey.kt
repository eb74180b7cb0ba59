package io.cloudx.sdk.internal

/**
 * Keys for auction-related data.
 */
internal object CXAdValueKey {
    /** Overall auction payload */
    const val AUCTION_PAYLOAD = "auction_payload"
    /** Winning bid payload */
    const val BID_PAYLOAD = "bid_payload"
    /** Arbiter-specific auction payload */
    const val ARBITER_AUCTION_PAYLOAD = "arbiter_auction_payload"
    /** Arbiter winning bid payload */
    const val ARBITER_BID_PAYLOAD = "arbiter_bid_payload"
}

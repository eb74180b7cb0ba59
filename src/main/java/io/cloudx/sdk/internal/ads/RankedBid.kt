/*
 * Pairs a bid with a suspend factory that may return no adapter.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.bid.Bid

data class RankedBid<T : CXAdapterWrapper>(
    val bid: Bid,
    val createAdapter: suspend (adapterContext: Any?) -> T?
)

package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.internal.util.CXResult

/**
 * Returns a serialized bid response JSON string to use in place of a server call,
 * or `null` if no override is configured.
 */
internal interface BidResponseOverrideLoader {
    /**
     * @return Result wrapping a raw bid response JSON string,
     *         or null if no override should be applied and the flow must continue
     *         to the network call.
     */
    suspend fun loadBidResponseOverride(): CXResult<String>?
}

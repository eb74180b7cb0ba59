/*
 * Implements the override loader so it never overrides: the context is ignored and every call
 * returns null.
 */
package io.cloudx.sdk.internal.bid

import android.content.Context
import io.cloudx.sdk.internal.util.CXResult

internal class ConfigurableBidResponseOverrideLoader(
    context: Context
) : BidResponseOverrideLoader {

    override suspend fun loadBidResponseOverride(): CXResult<String>? {
        // No override is applied.
        return null
    }
}

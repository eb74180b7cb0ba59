package io.cloudx.sdk.internal.bid

import android.content.Context

/**
 * Factory for the bid response override loader.
 */
internal object BidResponseOverrideLoaderFactory {
    /**
     * Always returns the configurable loader; callers depend only on the interface.
     */
    fun create(context: Context): BidResponseOverrideLoader = ConfigurableBidResponseOverrideLoader(context)
}

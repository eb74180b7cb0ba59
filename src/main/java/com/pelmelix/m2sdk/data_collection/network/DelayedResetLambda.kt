/*
 * Waits ten seconds, then clears the collector's collecting flag only if the network is still
 * unavailable for its collection state.
 */
package com.pelmelix.m2sdk.data_collection.network

import com.pelmelix.m2sdk.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedResetLambda(val outer: NetworkDataCollector) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(10_000)
        if (!NetworkUtils.isNetworkAvailable(outer.collectionState)) {
            outer.isCollecting = false
        }
    }
}

package com.tordato.countryradios.screens.home.tabitem

import com.moloco.sdk.acm.recorder.c
import com.moloco.sdk.internal.services.bidtoken.BidTokenFetcher
import com.moloco.sdk.internal.services.bidtoken.FetchTrigger
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block whose work is chosen by kind (the kinds the code builds).
 * Kind 14: the bid token refresh that DispatchSuspendLambda 4 launches for an expiring token; it
 * fetches a new token (first the fetcher, second the metrics recorder) and keeps it in the cache.
 */
class HomeTabItemLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        14 -> {
            val fetcher = first as BidTokenFetcher
            val token = fetcher.fetchToken(second as c, FetchTrigger.REFRESH, true, false)
            if (token != null) fetcher.tokenCache.saveToken(token)
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

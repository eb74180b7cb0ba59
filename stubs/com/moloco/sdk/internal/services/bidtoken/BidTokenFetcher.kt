// Stand-in for the Moloco ad SDK's bid token fetcher (not served; ad SDKs get
// plain stand-ins): its token cache (the token kept and its status), the job of a refresh running
// in its scope, and its log. The SDK's token server is not here: fetchToken gets no new token, it
// records the fetch and gives the cached token (null when there is none).
package com.moloco.sdk.internal.services.bidtoken

import android.util.Log
import com.moloco.sdk.acm.d
import com.moloco.sdk.acm.recorder.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

open class BidTokenFetcher(
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    @JvmField val tokenCache = TokenCache()
    @Volatile @JvmField var refreshJob: Job? = null

    suspend fun fetchToken(recorder: c, trigger: FetchTrigger, async: Boolean, initial: Boolean): BidToken? {
        recorder.a(d("sbt_fetch").a("trigger", trigger.name).a("async", async.toString()).a("initial_fetch", initial.toString()))
        return tokenCache.cachedToken
    }

    /** The token kept, and how near its expiry it is. */
    class TokenCache(private val expiringWindowMillis: Long = 60_000L) {
        @Volatile @JvmField var cachedToken: BidToken? = null

        fun status(): TokenStatus {
            val token = cachedToken ?: return TokenStatus.NEEDS_REFRESH
            val left = token.expiresAtMillis - System.currentTimeMillis()
            return when {
                left <= 0L -> TokenStatus.NEEDS_REFRESH
                left <= expiringWindowMillis -> TokenStatus.EXPIRING
                else -> TokenStatus.NO_REFRESH_NEEDED
            }
        }

        fun saveToken(token: BidToken) {
            cachedToken = token
        }
    }

    companion object {
        private const val TAG = "BidTokenFetcher"

        @JvmStatic fun log(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic fun logStatus(fetcher: BidTokenFetcher, message: String) {
            Log.d(TAG, "$message (${fetcher.tokenCache.status()})")
        }
    }
}

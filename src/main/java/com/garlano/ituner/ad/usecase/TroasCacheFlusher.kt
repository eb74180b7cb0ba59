/*
 * Accumulates ad revenue in a SharedPreferences float and, once the running total reaches 0.01,
 * dispatches it as one revenue event and resets the stored value to zero. Each instance carries
 * one amount; invoking it as a coroutine function runs flush on the IO dispatcher under a lock
 * shared by all instances, so read-add-write sequences never interleave.
 */
package com.garlano.ituner.ad.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.TaichiTotalAdsRevenue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TroasCacheFlusher(
    private val analytics: AnalyticsDispatcher,
    private val preferences: SharedPreferences,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Amount that invoke passes to flush; stays zero unless the secondary constructor sets it.
     */
    private var amount = 0.0

    private companion object {
        /**
         * Held in the companion, so flushes from separate instances are serialized too.
         */
        val cacheLock = Mutex()
    }

    /** The form in which io.valnetra.c launches one flush of [amount] into the repository's cache. */
    constructor(repository: AdCacheRepository, amount: Double, completion: Continuation<*>?) :
        this(repository.analytics, repository.prefs) {
        this.amount = amount
    }

    /**
     * Runs flush on the caller's continuation, returning its result or the suspension marker; the
     * scope argument is ignored.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { flush(amount) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun flush(amount: Double) = withContext(Dispatchers.IO) { cacheLock.withLock {
        val prefs = preferences

        // A missing key reads as zero, so the first flush starts from nothing.
        val prev = prefs.getFloat("TaichiTroasCache", 0f)
        val new = prev + amount.toFloat()

        // Revenue is accumulated until it reaches the minimum value worth reporting
        if (new >= 0.01f) {

            // For example, stored 0.006 plus 0.005 gives 0.011, reported whole before the cache is
            // cleared; 0.006 plus 0.003 gives 0.009, kept for the next call.
            val event = TaichiTotalAdsRevenue(new.toDouble())

            analytics.dispatchEvent(event)

            prefs.edit {
                putFloat("TaichiTroasCache", 0f)
            }
        } else {
            prefs.edit {
                putFloat("TaichiTroasCache", new)
            }
        }
    } }
}

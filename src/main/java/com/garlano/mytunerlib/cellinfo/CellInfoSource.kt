/*
 * Exposes cell information as two flows. observeNone passes the repository's cellInfoFlow through
 * throttle with this source and subscriptionId. observeEvents hands intervalMillis and a polling
 * block to p_2.u, and each run reads the current cell info through fetchAndStore and the shared
 * cache. Each flow is empty when l.k rejects its value.
 */
package com.garlano.mytunerlib.cellinfo

import androidx.appcompat.widget.w
import androidx.compose.runtime.internal.b
import com.garlano.mytunerlib.dao2.TimedSource
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.kinds.ModeNone
import com.garlano.mytunerlib.network3.NetworkMonitor
import com.garlano.mytunerlib.session.Transform
import com.garlano.mytunerlib.session.model.CellInfo2
import com.facebook.appevents.l
import com.facebook.appevents.p_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.concurrent.atomic.AtomicBoolean

internal class CellInfoSource(
    private val subscriptionId: Long,
    private val intervalMillis: Long,
    private val cellRepository: NetworkMonitor,
    private val scheduler: w,
) : TimedSource {

    /**
     * Built once per source and shared by every fetchAndStore call, so its state carries across
     * polls.
     */
    private val cache = b(Transform.EMPTY_CONSUMER, Transform.ITEM_NAME)

    private val inProgress = AtomicBoolean(false)

    override val startTime: Long get() = subscriptionId

    override val endTime: Long get() = intervalMillis

    override fun observeNone(): Flow<CellInfo2?> {
        return if (l.k(subscriptionId)) {
            cellRepository
                .cellInfoFlow
                .throttle(this@CellInfoSource, subscriptionId)
        } else {
            emptyFlow()
        }
    }

    override fun observeEvents(): Flow<CellInfo2?> {
        return if (l.k(intervalMillis)) {
            p_2.u(intervalMillis) {
                coroutineScope {
                    // Every poll uses the same key "cell_info" with ModeNone, so each one consults
                    // the same cache entry.
                    fetchAndStore("cell_info", ModeNone, intervalMillis) {
                        cellRepository.currentCellInfo()
                    }
                }
            }
        } else {
            emptyFlow()
        }
    }

    // Returns null when the cache declines the run or the fetch yields nothing.
    private suspend fun fetchAndStore(
        key: String,
        kind: Kind,
        duration: Long,
        fetch: suspend () -> CellInfo2?,
    ): CellInfo2? {
        val now = System.currentTimeMillis()
        // The wall-clock time and the interval go to cache.G with an empty third argument; the
        // comparison with false means only an explicit false result skips the fetch.
        val shouldFetch = cache.G(key, kind, "", now, duration)
        if (shouldFetch == false) return null

        val cellInfo = fetch() ?: return null

        // Only a non-null reading reaches cache.H, wrapped as a one-element list, so a null fetch
        // leaves the cache untouched.
        cache.H(listOf(cellInfo))
        return cellInfo
    }

}

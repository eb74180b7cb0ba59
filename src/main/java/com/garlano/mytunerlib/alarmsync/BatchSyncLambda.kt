package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.core.KeyedRecord
import com.garlano.mytunerlib.core.SessionInfo
import com.garlano.mytunerlib.model4.ExecutorHolder
import com.garlano.mytunerlib.session.Transform
import com.garlano.mytunerlib.ui.toggle.ToggleMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * SyncRepository.fetchInBatches' body, run under its timeout: the entries of [selection] stored
 * by [timestamp] are sent in batches of [maxEntries] (processSyncResult), each tried up to
 * [attempt] times; every outcome goes into [results], and a batch that still fails ends the run.
 * [duration] is the pause between batches; [eventType] maps the sent groups to the ids kept.
 */
class BatchSyncLambda(
    val repository: SyncRepository,
    val start: Long,
    val maxEntries: Int,
    val selection: ArrayList<*>,
    val keyHelper: ExecutorHolder,
    val timestamp: Long,
    val duration: Long,
    val results: ArrayList<Any?>,
    val isCountriesMode: Boolean,
    val eventType: Transform,
    val attempt: Int,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val pending = SyncRepository.filterExpiredItems(timestamp, selection)
        for ((index, batch) in pending.chunked(maxOf(1, maxEntries)).withIndex()) {
            if (index > 0 && duration > 0) delay(duration)
            var outcome: SessionInfo? = null
            for (i in 0 until maxOf(1, attempt)) {
                @Suppress("UNCHECKED_CAST")
                outcome = repository.processSyncResult(
                    repository.requestModeFactory.invoke() as ToggleMode,
                    ArrayList(batch as List<TimedState>),
                    keyHelper,
                    isCountriesMode
                ) { groups -> eventType.invoke(groups) as? Set<*> ?: emptySet<Any?>() }
                results.add(outcome)
                if (outcome is KeyedRecord) break
            }
            if (outcome !is KeyedRecord) break
        }
        return Unit
    }
}

/*
 * Runs one of three sync jobs for a SyncManager, chosen by kind. Kind 0 syncs the cached playlist
 * source and then may request statistics in batches. Kind 1 suspends on fetchAppGroupId through
 * awaitF. Any other kind calls runSync without force.
 */
package com.garlano.mytunerlib.sync.scheduler

import com.garlano.mytunerlib.common.SyncTrigger
import com.garlano.mytunerlib.managers.sync.scheduler.dispatch.awaitF
import kotlinx.coroutines.CoroutineScope

/**
 * Sync work of [SyncManager] that runs inside a coroutine scope, picked by [kind].
 */
class ScopedSyncLambda(
    private val manager: SyncManager,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                manager.playlistSource.cachedValue?.syncRemote()
                // cachedValue is read again after syncRemote, so a null here ends the branch with
                // nothing fetched.
                val source = manager.playlistSource.cachedValue ?: return
                if (source.getCompletedCount()) {
                    // Filters come from a comma-separated setting; for example, " a, ,b" becomes
                    // [a, b].
                    val settings = manager.settings
                    // comma-separated entries, trimmed, blanks dropped
                    val filters = settings.getStatsConfig().filters
                        .split(",")
                        .map { it.trim() }
                        .filter { it.isNotBlank() }
                    // The batch fetch is stamped with the current time and tagged as a scheduled
                    // trigger.
                    settings.fetchInBatches(
                        System.currentTimeMillis(),
                        settings.getStatsConfig().source,
                        settings.getStatsConfig().target,
                        settings.getStatsConfig().region,
                        settings.getStatsConfig().mode,
                        settings.getStatsConfig().flags,
                        ArrayList(filters),
                        SyncTrigger.SCHEDULED,
                    )
                }
            }
            // Any other kind calls runSync without force, so it returns at once while another run
            // holds the lock.
            1 -> awaitF<Any?> { manager.dispatchSource.fetchAppGroupId(false, it) }
            else -> manager.runSync(false)
        }
    }
}

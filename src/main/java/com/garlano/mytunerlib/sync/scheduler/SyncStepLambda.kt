/*
 * Performs one sync action of a SyncManager per call, chosen by kind. Kinds 1 and 4 run
 * ScopedSyncLambda kinds 0 and 1 under NonCancellable, so cancelling the caller does not stop them
 * midway. Any kind above 4 falls through to userSource.fetchAll.
 */
package com.garlano.mytunerlib.sync.scheduler

import com.garlano.mytunerlib.managers.sync.scheduler.dispatch.awaitF
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

/**
 * One of the single sync actions of [SyncManager], picked by [kind].
 */
class SyncStepLambda(
    private val manager: SyncManager,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> manager.playlistSource.cachedValue?.loadIfStale(false)
            1 -> withContext(NonCancellable, ScopedSyncLambda(manager, 0))
            2 -> manager.remoteSource.fetchEntry(this)
            3 -> awaitF<Any?> { manager.remoteSource.refresh(it) }
            4 -> withContext(NonCancellable, ScopedSyncLambda(manager, 1))
            else -> awaitF<Any?> { manager.userSource.fetchAll(it) }
        }
    }
}

package com.garlano.mytunerlib.sync.scheduler

import kotlinx.coroutines.withContext
import kotlinx.coroutines.x1

/**
 * One of the single sync actions of [SyncManager], picked by [kind].
 */
class SyncStepLambda(
    private val manager: SyncManager,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> manager.playlistSource.current?.refresh(false)
            1 -> withContext(x1.c, ScopedSyncLambda(manager, 0))
            2 -> manager.remoteSource.pull()
            3 -> manager.remoteSource.push()
            4 -> withContext(x1.c, ScopedSyncLambda(manager, 1))
            else -> manager.userSource.sync()
        }
    }
}

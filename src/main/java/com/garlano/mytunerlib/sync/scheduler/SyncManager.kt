package com.garlano.mytunerlib.sync.scheduler

import com.garlano.mytunerlib.app.AppComponents
import com.garlano.mytunerlib.callbacks.SessionState
import com.garlano.mytunerlib.dao2.DubFlowDao
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.managers.sync.scheduler.dispatch.DispatchSource
import com.garlano.mytunerlib.model.lazy.LazyHolder
import com.garlano.mytunerlib.models.LibraryRepository
import com.garlano.mytunerlib.models.SyncPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * SyncManager — runs the sync steps resolved at start-up, one run at a time.
 */
class SyncManager(
    val config: SessionState,
    val settings: SyncRepository,
    val stats: SecureStorage,
    val remoteSource: LibraryRepository,
    val dispatchSource: DispatchSource,
    val playlistSource: LazyHolder,
    val userSource: DubFlowDao,
) {

    /** Mutex preventing concurrent sync runs */
    val isSyncRunning by lazy { Mutex() }

    val pendingMutex by lazy { Mutex() }

    /** The dispatcher that the session SyncManager starts this manager's sync on. */
    val dispatcher = lazy { kotlinx.coroutines.z(kotlinx.coroutines.Dispatchers.IO) }

    /** Resolves, on the application scope, the steps that [runSync] runs */
    @Suppress("UNCHECKED_CAST")
    val initJob: Deferred<SyncPlan> = AppComponents.get().applicationScope.async(
        block = coil.disk.e(this, null, 6) as suspend CoroutineScope.() -> SyncPlan
    )

    /**
     * Runs every step of the resolved plan. Without [force], a run already in
     * progress makes this return at once. Returns null when no plan was ready in time.
     */
    suspend fun runSync(force: Boolean): Unit? {
        if (!force && isSyncRunning.isLocked) {
            return Unit
        }
        isSyncRunning.withLock {
            val plan = withTimeoutOrNull(86804144L) { initJob.await() } ?: return null
            for (step in plan.steps) {
                step.run()
            }
        }
        return Unit
    }
}

package com.garlano.mytunerlib.managers.sync.scheduler.dispatch

/** Sends what the scheduler's SyncManager has queued; [force] sends even when nothing is due. */
interface DispatchSource {
    suspend fun dispatch(force: Boolean)
}

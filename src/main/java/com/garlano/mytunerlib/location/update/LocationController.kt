package com.garlano.mytunerlib.location.update

import kotlin.coroutines.Continuation

/**
 * The controller whose repository datastore/core/f.kt block 10 updates (not the location fetcher
 * that core.location names LocationController). LocationControllers.kt makes one.
 */
interface LocationController {
    val locationRepository: Repository

    /** The current location session, or null (SyncRepository reads its network monitor's connection kind). */
    val session: Session?

    interface Session {
        /** The network monitor (network3.NetworkMonitor). */
        val monitor: Any
    }

    interface Repository {
        /** Returns Unit or COROUTINE_SUSPENDED. */
        fun update(continuation: Continuation<Any?>): Any?
    }
}

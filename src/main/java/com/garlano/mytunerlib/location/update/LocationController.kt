package com.garlano.mytunerlib.location.update

import kotlin.coroutines.Continuation

/**
 * The controller whose repository datastore/core/f.kt block 10 updates (not the location fetcher
 * that core.location names LocationController). Nothing in the code makes one yet.
 */
interface LocationController {
    val locationRepository: Repository

    interface Repository {
        /** Returns Unit or COROUTINE_SUSPENDED. */
        fun update(continuation: Continuation<Any?>): Any?
    }
}

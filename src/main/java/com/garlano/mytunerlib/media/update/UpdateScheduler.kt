package com.garlano.mytunerlib.media.update

import kotlin.coroutines.Continuation

/** Schedules an update from a time (datastore/core/f.kt block 9 passes the current time). Nothing in the code makes one yet. */
interface UpdateScheduler {
    /** Returns Unit or COROUTINE_SUSPENDED. */
    fun scheduleAt(timeMillis: Long, continuation: Continuation<Any?>): Any?
}

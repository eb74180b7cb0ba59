package com.garlano.mytunerlib.media.update.local.cache

import kotlin.coroutines.Continuation

/** Refreshes a local cache (datastore/core/f.kt block 8 forces it). Nothing in the code makes one yet. */
interface CacheRefresher {
    /** Returns Unit or COROUTINE_SUSPENDED. */
    fun refresh(force: Boolean, continuation: Continuation<Any?>): Any?
}

/*
 * Index 0 initializes the hub's connectivity and returns Unit. Any other index, negative included,
 * returns a new SyncManager built from the hub's components.
 */
package com.garlano.mytunerlib.cache2

import com.garlano.mytunerlib.sync.scheduler.SyncManager
import kotlin.jvm.internal.Lambda

class CacheRefreshAction(
    val cache: ServiceHub,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> {
            // runCatching stops an initialization exception from leaving invoke, and the Result
            // goes to b.r whether it succeeded or failed.
            val result = runCatching { cache.connectivity.initialize() }
            org.jsoup.helper.b.r(result)
            Unit
        }
        else -> SyncManager(
            cache.config,
            cache.syncRepository,
            cache.storage,
            cache.libraryRepository,
            cache.groupIdProvider,
            cache.lazyHolder,
            cache.sessionStore
        )
    }
}

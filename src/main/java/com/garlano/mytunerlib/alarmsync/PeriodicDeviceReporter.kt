package com.garlano.mytunerlib.alarmsync

import android.content.Context

/**
 * ServiceHub's device reporter (its `connectivity`), written from its two callers: ServiceHub builds
 * it with the app context, the batch size (half the configured cache size) and the preferences
 * callback; CacheRefreshAction initializes it each time the scope holder's listeners run. Nothing in
 * the tree shows what it reports, so initialize only records that it ran.
 */
class PeriodicDeviceReporter(val context: Context, val batchSize: Int, val callback: Any?) {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}

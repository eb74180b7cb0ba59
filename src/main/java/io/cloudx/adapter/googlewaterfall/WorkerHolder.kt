/*
 * Keeps at most one prefetch worker across initialize calls; volatile so a set on one thread is
 * seen by a get on another.
 */
package io.cloudx.adapter.googlewaterfall

import io.cloudx.adapter.googlewaterfall.prefetch.GooglePrefetchWorker

internal object WorkerHolder {
    @Volatile
    private var current: GooglePrefetchWorker? = null

    fun get(): GooglePrefetchWorker? = current
    fun set(worker: GooglePrefetchWorker?) {
        current = worker
    }
}

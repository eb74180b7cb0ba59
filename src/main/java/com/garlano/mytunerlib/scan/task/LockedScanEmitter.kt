/*
 * Maps one received scan Intent to a device list under a shared Mutex and pushes the list into a
 * producer channel, so overlapping broadcasts never map at the same time.
 */
package com.garlano.mytunerlib.scan.task

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedScanEmitter(
    private val lock: Mutex,
    private val collector: ProducerScope<List<*>>,
    private val transform: suspend (Intent?, Long) -> Any?,
    private val intent: Intent?,
    private val startedAtMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the mapping runs under the lock; the result is sent after unlocking.
        val deviceList = lock.withLock {
            transform(intent, startedAtMillis) as List<*>
        }
        // Empty lists are dropped, so the channel only carries non-empty batches, and trySend
        // never suspends this coroutine.
        if (deviceList.isNotEmpty()) {
            collector.trySend(deviceList)
        }
    }
}

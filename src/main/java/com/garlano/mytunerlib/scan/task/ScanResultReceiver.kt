/*
 * Listens for broadcasts with one action and launches a LockedScanEmitter for each in the
 * producer's scope. onReceive therefore returns at once, and the mapping runs in a coroutine under
 * the shared mutex.
 */
package com.garlano.mytunerlib.scan.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.w
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ScanResultReceiver(private val action: String,
                         holder: w,
                         private val collector: ProducerScope<List<*>>,
                         private val mutex: Mutex,
                         private val callback: suspend (Intent?, Long) -> Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a different action is ignored. The start time is taken on receipt,
        // before the coroutine runs.
        if (context != null && intent?.action == action) {
            val startTimeMillis = System.currentTimeMillis()
            val lockedCollector = LockedScanEmitter(mutex, collector, callback, intent, startTimeMillis)
            collector.launch(block = lockedCollector)
        }
    }
}

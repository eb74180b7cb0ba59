/*
 * Runs an action after a delay on the given scope. By default a new call cancels the pending run
 * and restarts the timer. With leading set, new calls are ignored while a run is pending.
 */
package com.ixdatra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class Debouncer(
    private val scope: CoroutineScope,
    private val delayMs: Long,
    private val leading: Boolean = false,
) {
    private var job: Job? = null

    fun debounce(action: suspend () -> Unit) {
        // In leading mode, a call that arrives while the previous job is still waiting or running
        // is dropped.
        if (leading && job?.isActive == true) {
            return
        }
        // In trailing mode, only the last call made within delayMs actually runs.
        if (!leading) {
            job?.cancel()
        }
        job = scope.launch {
            delay(delayMs)
            action()
        }
    }
}

/*
 * Holds one process-wide coroutine scope that runs on the default dispatcher.
 */
package com.garlano.mytunerlib.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The SDK's coroutine scopes. */
object Scopes {
    /**
     * With SupervisorJob, one failing child cancels neither the scope nor its sibling coroutines.
     */
    private val default = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun getDefault(): CoroutineScope = default
}

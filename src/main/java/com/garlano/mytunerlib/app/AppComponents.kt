package com.garlano.mytunerlib.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The components that live as long as the application: its coroutine scope. */
class AppComponents private constructor() {
    /** The scope of work that outlives any screen; a failed job does not cancel the others. */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        private val instance by lazy { AppComponents() }

        @JvmStatic
        fun get(): AppComponents = instance
    }
}

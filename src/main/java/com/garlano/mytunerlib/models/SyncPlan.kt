package com.garlano.mytunerlib.models

/** The sync steps that the scheduler's SyncManager resolved at start-up, run in this order. */
class SyncPlan(val steps: List<Step>) {
    /** One sync action of a run. */
    fun interface Step {
        suspend fun run()
    }
}

package com.cyleren

/** A contribution of network data: its handler, the executor its callbacks run on and its evaluator. */
class NetworkContribution(
    val handler: Runnable?,
    val callbackExecutor: CallbackExecutor,
    val evaluator: Evaluator,
) {
    /** Runs the contribution's callbacks. */
    fun interface CallbackExecutor {
        fun t(task: Runnable)
    }

    /** Whether the contribution can be evaluated now. */
    fun interface Evaluator {
        fun isEvaluable(): Boolean
    }
}

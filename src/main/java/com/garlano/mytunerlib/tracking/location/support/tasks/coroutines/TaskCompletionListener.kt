package com.garlano.mytunerlib.tracking.location.support.tasks.coroutines

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Settles a deferred when a Task completes; [kind] 1: the deferred (kotlinx.coroutines.s) gets
 * the task's failure first, else a cancellation, else its result.
 */
class TaskCompletionListener(private val deferred: Any?, private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> {
                val target = deferred as kotlinx.coroutines.s
                val exception = task.exception
                when {
                    exception != null -> target.h0(exception)
                    task.isCanceled -> target.d(null)
                    else -> target.U(task.result)
                }
            }
            else -> throw UnsupportedOperationException("TaskCompletionListener kind $kind")
        }
    }
}

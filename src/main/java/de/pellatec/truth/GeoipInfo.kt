package de.pellatec.truth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

/**
 * Completion listener of a Task awaited by a coroutine; [kind] 0 resumes [continuation] with the
 * task's result, its failure, or cancels it when the task was cancelled.
 */
class GeoipInfo(private val continuation: Any?, private val kind: Int) : OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val cont = continuation as CancellableContinuation<Any?>
                val exception = task.exception
                when {
                    exception != null -> cont.resumeWith(Result.failure(exception))
                    task.isCanceled -> cont.cancel(CancellationException("Task $task was cancelled normally."))
                    else -> cont.resumeWith(Result.success(task.result))
                }
            }
            else -> throw UnsupportedOperationException("GeoipInfo kind $kind")
        }
    }
}

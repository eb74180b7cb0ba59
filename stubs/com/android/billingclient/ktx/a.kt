// Stand-in for the minified name com.android.billingclient.ktx.a (R8 merged the task helpers there):
// t(task, cancellation, continuation) waits for a Play services task: its result, its failure thrown,
// or a cancelled task cancelling the waiting coroutine; y reads a stream to its end.
package com.android.billingclient.ktx

import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.suspendCancellableCoroutine

object a {
    @JvmStatic
    fun t(task: Task<*>, cancellation: Any?, continuation: Continuation<*>): Any? = callSuspend(continuation) {
        suspendCancellableCoroutine<Any?> { waiting ->
            task.addOnCompleteListener { done ->
                val failure = done.exception
                when {
                    done.isCanceled -> waiting.cancel()
                    failure != null -> waiting.resumeWithException(failure)
                    else -> waiting.resume(done.result)
                }
            }
        }
    }

    @JvmStatic
    fun y(input: java.io.InputStream): ByteArray = input.readBytes()
}

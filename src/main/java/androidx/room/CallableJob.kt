/*
 * Runs a Callable and hands its outcome to a suspended coroutine, resuming it with the returned
 * value or with any Throwable the call raises.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal fun runCallableAndResume(callable: Callable<*>, continuation: CancellableContinuation<Any?>) {
    try {
        continuation.resume(callable.call())
    } catch (throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}

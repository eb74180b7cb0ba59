/*
 * Runs actions while containing their failures. tryCatchThrowable logs and swallows any throwable.
 * tryCatchTasksAwait passes the three checked failures of a blocking wait to an RxJava emitter and
 * returns whether the action finished.
 */
@file:JvmName("SafeActionUtils")

package io.vallelin.common.utils

import io.vallelin.xlog.XLog
import io.reactivex.ObservableEmitter
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

fun tryCatchThrowable(action: () -> Unit) {
    try {
        action()
    } catch (t: Throwable) {
        XLog.w(t)
    }
}

fun <T> tryCatchTasksAwait(emitter: ObservableEmitter<T>, action: () -> Unit): Boolean {
    try {
        action()
        return true
    } catch (executionException: ExecutionException) {
        // tryOnError drops the error if the emitter is already disposed. Any other exception still
        // reaches the caller.
        emitter.tryOnError(executionException)
    } catch (interruptedException: InterruptedException) {
        emitter.tryOnError(interruptedException)
    } catch (timeoutException: TimeoutException) {
        emitter.tryOnError(timeoutException)
    }
    return false
}

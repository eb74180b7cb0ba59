/*
 * Wraps an uncaught-exception handler so each crash is first passed to reportCrash, then forwarded
 * to the previously installed handler, if one exists.
 */
package io.cloudx.sdk.internal.tracker.crash

internal class SdkCrashHandler(
    private val originalHandler: Thread.UncaughtExceptionHandler?,
    private val reportCrash: (thread: Thread, exception: Throwable) -> Unit
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        reportCrash(thread, throwable)
        // With a null original handler the exception is only reported.
        originalHandler?.uncaughtException(thread, throwable)
    }
}

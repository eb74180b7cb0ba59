package com.cyleren

/**
 * The handler the SDK's threads get when the config asks for it (exceptionHandlerMode 2): it keeps
 * the last uncaught error and hands it on to the handler that was there before.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    @Volatile
    var lastError: Throwable? = null

    override fun uncaughtException(thread: Thread, error: Throwable) {
        lastError = error
        previous?.uncaughtException(thread, error)
    }
}

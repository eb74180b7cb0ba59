/*
 * Installs a process-wide default uncaught exception handler that swallows one Google Play
 * services error and forwards all other exceptions to the previous default handler. The handler is
 * built once and cached in a volatile field, and the first install fixes the handleOnAnyThread
 * choice.
 */
package io.vallelin.common.utils

object GmsExceptionUtils {

    @Volatile
    private var cachedHandler: Thread.UncaughtExceptionHandler? = null

    fun isGMSException(e: Throwable?): Boolean {
        // Only the top stack frame is checked; a null throwable or empty trace gives the text
        // "null", so the result is false.
        val exceptionStackTrace = e?.stackTrace?.firstOrNull().toString()
        val isGms = exceptionStackTrace.contains("com.google.android.gms")
        if (isGms.not()) return false

        return e?.message?.contains("Results have already been set") == true
    }

    fun handleGMSException(handleOnAnyThread: Boolean = false) {
        try {
            // Once a handler is cached, later calls install nothing, even with a different flag.
            if (cachedHandler != null) {
                //handler already created and installed
            } else {
                Thread.setDefaultUncaughtExceptionHandler(
                    getInstance(
                        handleOnAnyThread
                    )
                )
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }

    private fun getInstance(handleOnAnyThread: Boolean): Thread.UncaughtExceptionHandler {
        val localRef = cachedHandler
        return if (localRef == null) {
            synchronized(this) {
                // The lock makes two racing callers build only one handler.
                cachedHandler ?: getUncaughtExceptionHandler(handleOnAnyThread = handleOnAnyThread)
                    .also { cachedHandler = it }
            }
        } else {
            localRef
        }
    }

    /**
     * The default argument reads the current default handler before this one replaces it, so other
     * exceptions chain to it.
     */
    private fun getUncaughtExceptionHandler(
        handler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler(),
        handleOnAnyThread: Boolean = false
    ): Thread.UncaughtExceptionHandler {
        return Thread.UncaughtExceptionHandler { thread, exception ->
            if (isGMSException(exception)) {
                // With handleOnAnyThread set, the error is swallowed on every thread; otherwise
                // only when isMainThread is true.
                if (handleOnAnyThread) {
                    //doing nothing
                    return@UncaughtExceptionHandler
                } else if (thread.isMainThread) {
                    //doing nothing
                    return@UncaughtExceptionHandler
                }
            }

            //pass exception on to prior handler
            handler?.uncaughtException(thread, exception)
        }
    }
}

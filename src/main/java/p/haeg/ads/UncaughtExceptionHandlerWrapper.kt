package p.haeg.ads

/** Tells [callback] of an uncaught exception, then hands it on to the handler that was set before. */
class UncaughtExceptionHandlerWrapper(private val callback: UncaughtExceptionCallback) : Thread.UncaughtExceptionHandler {

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    interface UncaughtExceptionCallback {
        fun onUncaughtException(exception: Throwable)
        fun onNoException()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { callback.onUncaughtException(throwable) }
        previous?.uncaughtException(thread, throwable)
    }
}

package p.haeg.ads

/** Runs the engine's callbacks to the app on the main thread, and its own work off it. */
object ThreadRunner {
    @JvmStatic
    fun execute(task: Runnable) = ClassChecker.execute(task)

    @JvmStatic
    fun submit(task: Runnable) = ClassChecker.runInBackground(task)
}

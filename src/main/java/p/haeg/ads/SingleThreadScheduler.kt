package p.haeg.ads

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs the engine's tasks on its one scheduler thread, now, later, or with a callback after. */
class SingleThreadScheduler private constructor() {

    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "MibeFen-tasks").apply { isDaemon = true } }

    fun post(task: Runnable) {
        executor.execute { SafeRunner.run { task.run() } }
    }

    fun postDelayed(task: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.schedule({ SafeRunner.run { task.run() } }, delay, unit)

    fun postDelayedMillis(task: Runnable, delayMillis: Long): ScheduledFuture<*> =
        postDelayed(task, delayMillis, TimeUnit.MILLISECONDS)

    fun schedule(task: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> = postDelayed(task, delay, unit)

    /** Runs [task], then tells [callback] on the main thread. */
    fun schedule(task: Runnable, callback: InterstitialVideoCallback?) {
        executor.execute {
            SafeRunner.run { task.run() }
            callback?.let { ClassChecker.post { it.dispatch(null) } }
        }
    }

    fun handle(error: Throwable?) {
        Logger.log(error)
    }

    companion object {
        private val shared by lazy { SingleThreadScheduler() }

        @JvmStatic
        fun getInstance(): SingleThreadScheduler = shared
    }
}

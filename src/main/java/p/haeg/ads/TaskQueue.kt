package p.haeg.ads

import java.util.concurrent.Executors

/** Runs the engine's queued tasks one after the other, off the main thread. */
class TaskQueue private constructor() {

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "MibeFen-queue").apply { isDaemon = true } }

    fun enqueue(task: QueuedTask) {
        executor.execute { SafeRunner.run { task.run() } }
    }

    companion object {
        private val shared by lazy { TaskQueue() }

        @JvmStatic
        fun getInstance(): TaskQueue = shared
    }
}

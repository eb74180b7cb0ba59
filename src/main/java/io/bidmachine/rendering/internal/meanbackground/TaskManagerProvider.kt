/*
 * A factory keyed by kind: 0 builds a HandlerTaskManager on a newly started background thread, 1
 * builds a DebugLogger and any other value builds a MeanBackgroundService. The three companion
 * instances fix kind at 0, 1 and 2. Each invoke creates a new object, so with kind 0 every call
 * starts another thread.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.rendering.utils.DebugLogger
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

internal class TaskManagerProvider(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val workerHandlerThread = HandlerThread("BackgroundHandlerTaskManager")
                // The thread must be started before its looper is read, because the looper is null
                // until then.
                workerHandlerThread.start()

                val looper = workerHandlerThread.looper
                val handler = Handler(looper)

                HandlerTaskManager(handler)
            }
            1 -> DebugLogger()
            else -> MeanBackgroundService()
        }
    }

    companion object {

        @JvmField
        val instance: TaskManagerProvider = TaskManagerProvider(0)

        @JvmField
        val debugLoggerInstance: TaskManagerProvider = TaskManagerProvider(1)

        @JvmField
        val serviceInstance: TaskManagerProvider = TaskManagerProvider(2)
    }
}

/*
 * Works as a factory function that builds a task manager whose handler runs on its own background
 * thread. The shared instance is the provider, not a manager, so each invoke starts a new
 * HandlerThread: calling it twice gives two threads.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.util.taskmanager.handler.LooperHandlerTaskManager

internal class BrokenCreativeTaskManagerProvider : () -> LooperHandlerTaskManager {

    override fun invoke(): LooperHandlerTaskManager {
        val workerHandlerThread = HandlerThread("BrokenCreativeDetectorTaskManager")
        // The looper is null until the thread has been started, so start must come before the
        // Handler is built.
        workerHandlerThread.start()

        val handler = Handler(workerHandlerThread.looper)

        return LooperHandlerTaskManager(handler)
    }

    companion object {

        @JvmField
        val instance = BrokenCreativeTaskManagerProvider()
    }
}

package io.bidmachine.util.taskmanager.handler

import android.os.Handler

/** A task manager that runs its tasks on the given handler's looper. */
class LooperHandlerTaskManager(@JvmField val handler: Handler)

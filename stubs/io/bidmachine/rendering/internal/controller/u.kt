// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.controller.u: the task that BackgroundTasksCoroutine.scheduleElement
// posts for a schedulable element (r) and its delay. Nothing calls scheduleElement and the renderer
// is not here: it keeps what it is built with (plainest form).
package io.bidmachine.rendering.internal.controller

class u(@JvmField val element: Any?, @JvmField val delay: Long) : Runnable {
    override fun run() {}
}

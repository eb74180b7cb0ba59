package com.garlano.mytunerlib.executors

import com.garlano.mytunerlib.threading.ThreadPolicy
import java.util.concurrent.ThreadFactory

/**
 * Makes the threads of a pool under [policy]'s name and priority ([fallback]'s priority when the
 * policy's is out of range). A task's exception that [shouldSuppress] accepts ends the task
 * quietly; any other one goes on to the thread's uncaught-exception handler.
 */
class PolicyThreadFactory(
    private val fallback: ThreadPolicy,
    private val shouldSuppress: (Throwable) -> Boolean,
    private val policy: ThreadPolicy,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread({
            try {
                runnable.run()
            } catch (t: Throwable) {
                if (!shouldSuppress(t)) throw t
            }
        }, policy.threadName)
        thread.priority = if (policy.priority in Thread.MIN_PRIORITY..Thread.MAX_PRIORITY) policy.priority else fallback.priority
        return thread
    }
}

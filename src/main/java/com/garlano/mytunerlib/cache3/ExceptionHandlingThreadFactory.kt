/*
 * Creates threads from the default factory whose uncaught exceptions pass through a
 * FilteringExceptionHandler built from predicate and action, falling back to a handler chosen for
 * each thread.
 */
package com.garlano.mytunerlib.cache3

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal class ExceptionHandlingThreadFactory(
        private val handlerFactory: (Thread) -> Thread.UncaughtExceptionHandler,
        private val predicate: (Throwable) -> Boolean,
        private val action: (Throwable) -> Unit
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val thread = Executors.defaultThreadFactory().newThread(r)
        // Runs before the filter is installed, so each new thread gets its own fallback handler.
        val originalHandler: Thread.UncaughtExceptionHandler = handlerFactory(thread)
        thread.uncaughtExceptionHandler =
                FilteringExceptionHandler(
                        predicate = predicate,
                        action = action,
                        fallbackHandler = originalHandler
                )
        return thread
    }
}

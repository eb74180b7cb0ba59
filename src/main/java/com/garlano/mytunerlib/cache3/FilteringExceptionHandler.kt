/*
 * Sends uncaught throwables that satisfy predicate to action; all others go to fallbackHandler, or
 * are silently dropped when it is null.
 */
package com.garlano.mytunerlib.cache3

internal class FilteringExceptionHandler(
        private val predicate: (Throwable) -> Boolean,
        private val action: (Throwable) -> Unit,
        private val fallbackHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        when {
            predicate(e) -> action(e)
            else -> fallbackHandler?.uncaughtException(thread, e)
        }
    }
}

package com.garlano.mytunerlib.common.error

/** Decides whether a reported throwable is rethrown (ErrorReporter.reporter). */
interface ErrorPredicate {
    fun r(cause: Throwable): Boolean
}

package com.garlano.mytunerlib.executors

/** Decides whether a worker thread swallows an exception its task threw. */
fun interface ExceptionSuppressor {
    fun shouldSuppressException(throwable: Throwable): Boolean
}

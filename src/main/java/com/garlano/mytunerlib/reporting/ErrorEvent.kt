package com.garlano.mytunerlib.reporting

/** A reported throwable; ErrorReporter sets both flags from its handler's verdict on it. */
class ErrorEvent(
    @JvmField val throwable: Throwable,
    @JvmField val isRetryable: Boolean,
    @JvmField val isFatal: Boolean,
)

package com.garlano.mytunerlib.events.handler

import com.garlano.mytunerlib.common.error.ErrorPredicate
import com.garlano.mytunerlib.events.ErrorEvent

/** Judges reported throwables and receives the resulting events. */
interface ErrorHandler : ErrorPredicate {
    fun o(event: ErrorEvent)
}

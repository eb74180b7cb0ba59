package com.garlano.mytunerlib.utils

import com.garlano.mytunerlib.error.ErrorReporter
import kotlin.coroutines.Continuation

/**
 * The catch block of a flow (built as arity 3, selector 2; kotlinx.coroutines.flow.w calls it with
 * the collector, the failure and a continuation): the failure goes to ErrorReporter and the flow
 * ends without it.
 */
class FlowErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    val selector: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, cause: Any?, continuation: Any?): Any? {
        ErrorReporter.reportThrowable(cause as Throwable)
        return Unit
    }
}

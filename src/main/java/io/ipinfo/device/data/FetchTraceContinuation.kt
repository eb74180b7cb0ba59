/*
 * On resume it stores the outcome, sets the sign bit of stateFlags and re-enters
 * TraceFetcher.fetchTrace with argument 0 and itself. The listener field keeps the timing listener
 * across the suspension.
 */
package io.ipinfo.device.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchTraceContinuation(
    private val owner: TraceFetcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var listener: TimingListener? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.fetchTrace(0, this)
    }
}

/*
 * On resume it stores the outcome in result and sets the sign bit of stateFlags. It then calls
 * fetchLastLocation with itself and returns that call's value unchanged, which may be the
 * suspension marker.
 */
package io.ipinfo.device

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Проксирует обратно в fetchLastLocation
class ProbeRetryContinuation(
    private val outer: IpInfoCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: IpInfoCollector? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return outer.fetchLastLocation(this)
    }
}

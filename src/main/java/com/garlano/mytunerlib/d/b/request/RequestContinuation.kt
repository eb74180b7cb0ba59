/*
 * When resumed, invokeSuspend stores the incoming result in result, sets the top bit of state and
 * calls d.x again, passing this object as its last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.d.b.request

import com.bumptech.glide.d
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [d.x].
 */
class RequestContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0
    var startMillis: Long = 0L
    var delayMillis: Long = 0L
    var offsetMillis: Long = 0L
    var url: String? = null
    var token: String? = null
    var code: Int? = null
    var name: String? = null
    var size: Long? = null
    var flag: Boolean = false
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a state of 2
        // becomes -2147483646.
        state = state or Int.MIN_VALUE
        return d.x(null, 0L, null, false, null, null, 0L, this)
    }
}

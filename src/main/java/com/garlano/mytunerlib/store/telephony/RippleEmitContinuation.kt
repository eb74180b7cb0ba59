/*
 * Resumes a suspended emit on rippleSource: the resume result is stored, the label gets its sign
 * bit, and emit is called again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.store.telephony

import androidx.compose.material.ripple.f
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RippleEmitContinuation(
    val rippleSource: f,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Returns emit's own value. On COROUTINE_SUSPENDED, ContinuationImpl stays suspended;
        // otherwise it completes completion with that value.
        return rippleSource.emit(null, this)
    }
}

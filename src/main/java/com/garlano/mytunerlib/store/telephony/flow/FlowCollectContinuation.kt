/*
 * Carries the state of a suspended emit on emitTarget. Resuming stores the result, marks the label
 * with Int.MIN_VALUE and hands this continuation back to emitTarget.emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.store.telephony.flow

import androidx.compose.material.ripple.f
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    val emitTarget: f,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var flow: FlowCollector<*>? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit: label 2 becomes -2147483646, and label and Int.MAX_VALUE still
        // reads 2.
        label = label or Int.MIN_VALUE
        return emitTarget.emit(null, this)
    }
}

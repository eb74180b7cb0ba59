/*
 * invokeSuspend records the resumed result, ORs Int.MIN_VALUE into state and calls delegate.l,
 * passing null first and this object second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.database

import androidx.appcompat.app.q0
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [q0.l].
 */

class LoadContinuation(
    val delegate: q0,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return delegate.l(null, this)
    }
}

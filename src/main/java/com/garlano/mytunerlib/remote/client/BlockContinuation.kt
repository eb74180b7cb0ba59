/*
 * invokeSuspend stores the resumed result, sets the top bit of state and calls owner2.L with two
 * nulls and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.remote.client

import androidx.appcompat.widget.w
import com.garlano.mytunerlib.database.Tag
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Coroutine suspension data for [w.L].
 */

class BlockContinuation(
    val owner2: w,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var owner: Tag? = null
    /**
     * This has the same shape as DeviceReportLambda: a two-argument function that takes a Tag and
     * a Continuation.
     */
    var block: Function2<Tag, Continuation<Unit>, Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner2.L(null, null, this)
    }
}

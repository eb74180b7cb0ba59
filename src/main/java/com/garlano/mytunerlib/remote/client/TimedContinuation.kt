/*
 * invokeSuspend stores the resumed result, ORs Int.MIN_VALUE into state and calls owner.K with
 * null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.remote.client

import androidx.appcompat.widget.w
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.j0

/**
 * Coroutine suspension data for [w.K].
 */

class TimedContinuation(
    val owner: w,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var client: w? = null
    var first: j0? = null
    var second: j0? = null
    /**
     * start and end are Long values that begin at 0. Like client, first and second, they are
     * writable between calls.
     */
    var start: Long = 0L
    var end: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.K(null, this)
    }
}

/*
 * On resumption, invokeSuspend keeps the result and sets the top bit of state, which turns 0 into
 * Int.MIN_VALUE. It then calls owner.fetchPage(null, 0, 0, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.database

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [RatingRepository.fetchPage].
 */

class PageContinuation(
    val owner: RatingRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.fetchPage(null, 0, 0, this)
    }
}

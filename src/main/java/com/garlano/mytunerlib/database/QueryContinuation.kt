/*
 * invokeSuspend stores the resumed result, ORs Int.MIN_VALUE into state and calls owner.loadPages
 * with 0, null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.database

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.m0

/**
 * Coroutine suspension data for [RatingRepository.loadPages].
 */

class QueryContinuation(
    val owner: RatingRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var source: RatingRepository? = null
    var query: String? = null
    var first: m0? = null
    var second: m0? = null
    /**
     * limit, key, offset and index start at 0. Like query and source, they can be rewritten
     * between resumptions.
     */
    var limit: Int = 0
    var key: Int = 0
    var offset: Int = 0
    var index: Int = 0
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.loadPages(0, null, this)
    }
}

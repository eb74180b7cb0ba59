/*
 * Keeps the suspension state of `RatingRepository.readCachedResponse` between resumes. On resume,
 * invokeSuspend saves the result, sets the sign bit of state and calls `readCachedResponse` again
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.database

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [RatingRepository.readCachedResponse].
 */

class FetchContinuation(
    val owner: RatingRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var source: RatingRepository? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        // The call passes only this object, so any progress must be read back from source, result
        // and state.
        return owner.readCachedResponse(this)
    }
}

/*
 * invokeSuspend stores the resumed result, sets the sign bit of state and calls
 * owner.checkAndRefresh with 0.0 for both coordinates and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.database

import kotlinx.coroutines.sync.a
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [RatingRepository.checkAndRefresh].
 */

class LocationContinuation(
    val owner: RatingRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * This field is mutable, like every field here, so a value can be written before a suspension
     * and read after resumption.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var source: RatingRepository? = null
    var item: RatingBatch? = null
    var iterator: Iterator<*>? = null
    var mutex: a? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.checkAndRefresh(0.0, 0.0, this)
    }
}

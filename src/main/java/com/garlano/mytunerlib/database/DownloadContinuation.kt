/*
 * Keeps the suspension state of `e.m` between resumes, with fields for its locals. When the
 * awaited call completes, invokeSuspend saves the result, flags the state and calls `e.m` again
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.database

import androidx.media3.exoplayer.offline.e
import com.garlano.mytunerlib.callbacks.Episode
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [e.m].
 */

class DownloadContinuation(
    val owner: e,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var request: Episode? = null
    var manager: e? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits of state, so 1 becomes -2147483647 and 0 becomes
        // Int.MIN_VALUE.
        state = state or Int.MIN_VALUE
        return owner.m(null, this)
    }
}

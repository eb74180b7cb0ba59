@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.remote.client

import androidx.appcompat.widget.w
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [w.N].
 */

class ConfigContinuation(
    val owner: w,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this frame as resumed; the lower bits keep the label of the
        // suspension point.
        state = state or Int.MIN_VALUE
        // Re-enters w.N with this frame.
        return owner.N(null, null, null, null, null, null, null, null, this)
    }
}

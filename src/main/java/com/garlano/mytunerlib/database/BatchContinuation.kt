/*
 * On resumption, invokeSuspend saves the result in value, sets the sign bit of state and calls
 * owner.n with null and this object. The other fields are writable and start null or 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.database

import androidx.media3.exoplayer.offline.e
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine suspension data for [e.n].
 */

class BatchContinuation(
    val owner: e,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var remoteUris: Collection<*>? = null
    var manager: e? = null
    var destination: Any? = null
    var iterator: Iterator<*>? = null
    var value: Result<Any?> = Result.success(null)
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        // Only the sign bit changes and the lower bits are kept, so a state of 1 becomes
        // -2147483647.
        state = state or Int.MIN_VALUE
        return owner.n(null, this)
    }
}

// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.network3

import androidx.datastore.core.u
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that invokeSuspend hands back to collector.emit, keeping the resume result and
 * label between calls.
 */
class SyncContinuation(val collector: u, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption while the lower bits keep the resume point.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with a null value and this, returning its value, which may be
        // COROUTINE_SUSPENDED.
        return this.collector.emit(null, this)
    }
}

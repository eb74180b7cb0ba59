// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.network3

import com.facebook.appevents.x
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ToggleContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * flag is never assigned in this class; it keeps whatever other code stores there while this
     * continuation is suspended.
     */
    var flag: AtomicBoolean? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters x.v with two nulls and this same
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        return x.v(null, null, this)
    }
}

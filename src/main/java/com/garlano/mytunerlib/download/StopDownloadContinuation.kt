// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.garlano.mytunerlib.download

import androidx.media3.exoplayer.offline.e
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.g

/**
 * Continuation that invokeSuspend passes back into manager.o; savedManager and lock are not
 * touched here.
 */
class StopDownloadContinuation(val manager: e, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var savedManager: e? = null
    var lock: g? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit to mark a resumption while the lower bits, the resume point, stay
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters o with this alone, returning its value, which may be COROUTINE_SUSPENDED.
        return this.manager.o(this)
    }
}

// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.mytunerlib.device

import androidx.compose.ui.focus.j
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionContinuation(val session: j, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so label 1 becomes Int.MIN_VALUE + 1
        // while the low bits stay the same; result is stored first, before this continuation goes
        // back to session.B.
        this.label = this.label or Int.MIN_VALUE
        return this.session.B(this)
    }
}

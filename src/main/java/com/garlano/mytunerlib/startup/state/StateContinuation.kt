/*
 * Keeps the state of owner.u across suspension. Each resume stores the result and calls u again
 * with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.garlano.mytunerlib.startup.state

import androidx.compose.ui.focus.j
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: j,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return owner.u(this)
    }
}

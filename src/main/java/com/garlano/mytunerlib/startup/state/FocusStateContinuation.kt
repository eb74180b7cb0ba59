/*
 * Keeps the suspended state of owner.A between resumptions: its last result, the kind and
 * focusTarget values, and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.garlano.mytunerlib.startup.state

import androidx.compose.ui.focus.j
import com.garlano.mytunerlib.kinds.Kind
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FocusStateContinuation(
    val owner: j,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var kind: Kind? = null
    var focusTarget: j? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this object as a resumption before it goes back to
        // A.
        label = label or Int.MIN_VALUE
        return owner.A(null, this)
    }
}

// Stand-in for the minified name kotlinx.coroutines.flow.u: a flow that, once its upstream ends
// (normally or with a failure), runs a compiled block with the collector and the failure (null
// when none), handing on to the served onCompletion operator.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class u(flow: Flow<*>, action: Any) : m<Any?>, Flow<Any?> by (flow as Flow<Any?>).onCompletion({ cause ->
    suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        (action as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(this, cause, c)
    }
})

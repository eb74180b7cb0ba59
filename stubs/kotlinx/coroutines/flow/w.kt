// Stand-in for the minified name kotlinx.coroutines.flow.w: a flow whose failures go to a compiled
// handler block (called with the collector, the exception and a continuation), handing on to the
// served catch operator.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class w(flow: Flow<*>, handler: Function3<*, *, *, *>) : m<Any?>, Flow<Any?> by (flow as Flow<Any?>).catch({ cause ->
    suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        @Suppress("UNCHECKED_CAST")
        (handler as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(this, cause, c)
    }
})

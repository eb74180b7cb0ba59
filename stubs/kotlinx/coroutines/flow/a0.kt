// Stand-in for the minified name kotlinx.coroutines.flow.a0: the compiled handler that a catch
// operator (kotlinx.coroutines.flow.w) calls with the collector, the failure and a continuation;
// it hands the failure to the block it was built with (a compiled suspend block of one argument).
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation

class a0(@JvmField val a_3: Any?, completion: Continuation<*>?) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(collector: Any?, cause: Any?, continuation: Continuation<Any?>): Any? =
        (a_3 as Function2<Any?, Continuation<Any?>, Any?>).invoke(cause, continuation)
}

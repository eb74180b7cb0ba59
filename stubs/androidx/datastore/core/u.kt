// Minified name androidx.datastore.core.u: the app's R8 gave it to a group of compiled flow
// collectors that forward what they collect. Written for the build: built with its downstream
// collector first (a flow transform's source state, e.g. the app foreground source's, or a
// forwarder with its number), it hands each value on as it comes. Built otherwise it is not
// written yet and throws UnsupportedOperationException naming itself.
@file:Suppress("UNCHECKED_CAST")

package androidx.datastore.core

import kotlinx.coroutines.flow.FlowCollector

class u(@JvmField val a_3: Any?, @JvmField val b_3: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (a_3 as? FlowCollector<Any?>)?.emit(value)
            ?: throw UnsupportedOperationException("androidx.datastore.core.u $b_3")
    }

    /** emit in its compiled form, which the datastore's resume frames call with their own continuation. */
    @JvmName("emitCompiled")
    fun emit(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        kotlinx.coroutines.callSuspend(continuation) { emit(value) }
}

// Stand-in for the minified name kotlinx.coroutines.flow.internal.i: the flow that transformLatest
// and mapLatest build (a compiled transform block called with the collector and the value, the
// upstream flow, a context, a buffer capacity and overflow), handing on to the served
// transformLatest: a new value cancels the transform still running for the previous one. The
// context is applied with flowOn when it is not empty; capacity and overflow keep the operator's
// defaults.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class i(transform: Any, flow: Flow<*>, context: CoroutineContext, capacity: Int, onBufferOverflow: Int) :
    Flow<Any?> by latest(transform, flow, context)

@OptIn(ExperimentalCoroutinesApi::class)
private fun latest(transform: Any, flow: Flow<*>, context: CoroutineContext): Flow<Any?> {
    val latest = (flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
    return if (context == EmptyCoroutineContext) latest else latest.flowOn(context)
}

// Stand-in for the minified name kotlinx.coroutines.flow.j1: the flow builders and operators that
// the code calls by minified names, each handing on to the served kotlinx flow function. Block
// arguments are compiled suspend blocks (Function2 of receiver and continuation).
package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.invokeBlock

object j1 {
    /** callbackFlow { block } */
    @JvmStatic
    fun <T> h(block: suspend ProducerScope<T>.() -> Unit): m<T> = callbackFlow(block).asM()

    /** channelFlow over a merged suspend block that sends to the channel it is handed. */
    fun h(block: standin.minified.SuspendBlockType): m<Any?> = h(block as Function2<*, *, *>)

    /** callbackFlow for a compiled block */
    @JvmStatic
    @JvmName("callbackFlowBlock")
    fun h(block: Function2<*, *, *>): m<Any?> = channelFlow<Any?> { invokeBlock(block, kotlinx.coroutines.channels.t(this)) }.asM()

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> c(value: T): b1<T> = b1(value)

    /** MutableSharedFlow(replay, extraBufferCapacity); mask bits 1 and 2 mean the defaults */
    @JvmStatic
    fun <T> b(replay: Int, extraBufferCapacity: Int, mask: Int): i1<T> = SharedRef(
        MutableSharedFlow(if (mask and 1 != 0) 0 else replay, if (mask and 2 != 0) 0 else extraBufferCapacity)
    )

    /** buffer(capacity); -1 conflates */
    @JvmStatic
    fun <T> g(flow: Flow<T>, capacity: Int): m<T> = flow.buffer(capacity).asM()

    /** distinctUntilChanged */
    @JvmStatic
    fun <T> n(flow: Flow<T>): m<T> = flow.distinctUntilChanged().asM()

    /** flowOn */
    @JvmStatic
    fun <T> u(flow: Flow<T>, context: CoroutineContext): m<T> = flow.flowOn(context).asM()

    /** merge */
    @JvmStatic
    fun <T> x(vararg flows: Flow<T>): m<T> = merge(*flows).asM()

    /** launchIn */
    @JvmStatic
    fun <T> w(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** collect, dropping the values */
    @JvmStatic
    @JvmName("collectAll")
    suspend fun k(flow: Flow<*>) = flow.collect()

    /** collect for a caller that hands its continuation in */
    @JvmStatic
    fun k(flow: Flow<*>, continuation: Continuation<*>): Any? = callSuspend(continuation) { flow.collect() }

    /** firstOrNull */
    @JvmStatic
    suspend fun <T> s(flow: Flow<T>): T? = flow.firstOrNull()

    /** emitAll */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun o(collector: FlowCollector<*>, flow: Flow<*>) = (collector as FlowCollector<Any?>).emitAll(flow)
}

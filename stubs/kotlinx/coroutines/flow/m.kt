// Stand-ins for the minified flow names of kotlinx.coroutines that the code holds: m a flow, f1 a
// shared flow, s1 a state flow, i1 a mutable shared flow, u1 a mutable state flow; b1 is a mutable
// state flow made from a first value, c1 and d1 read-only views. Each hands on to the served flow.
package kotlinx.coroutines.flow

interface m<T> : Flow<T> {
    /** collect, for a caller that hands its continuation in */
    @Suppress("UNCHECKED_CAST")
    fun collect(collector: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        kotlinx.coroutines.callSuspend(continuation) { collect(collector as FlowCollector<T>) }
}

interface f1<T> : m<T>, SharedFlow<T>

interface s1<T> : f1<T>, StateFlow<T>

interface i1<T> : f1<T>, MutableSharedFlow<T>

interface u1<T> : s1<T>, i1<T>, MutableStateFlow<T> {
    /** sets the value when expect is null, else compareAndSet(expect, update) */
    @Suppress("UNCHECKED_CAST")
    fun k(expect: Any?, update: T): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
}

/** A served flow under the minified name. */
internal class FlowRef<T>(flow: Flow<T>) : m<T>, Flow<T> by flow

internal fun <T> Flow<T>.asM(): m<T> = this as? m<T> ?: FlowRef(this)

class b1<T> private constructor(flow: MutableStateFlow<T>) : u1<T>, MutableStateFlow<T> by flow {
    constructor(value: T) : this(MutableStateFlow(value))

    /** sets the value */
    fun j(value: T) {
        this.value = value
    }
}

internal class SharedRef<T>(flow: MutableSharedFlow<T>) : i1<T>, MutableSharedFlow<T> by flow

class c1<T>(flow: i1<T>) : f1<T>, SharedFlow<T> by flow

class d1<T>(flow: u1<T>) : s1<T>, StateFlow<T> by flow

// Stand-ins for the minified channel names of kotlinx.coroutines that the code holds: x a channel to
// send to (j sends without waiting, t closes it with a failure), k the same as a field's type
// (CoroutineDispatchers' queues), g a channel (p receives; ChannelRef a served one under that name),
// u a producer's scope, t the running producer (d is its channel; u sends). Each hands on to the
// served channel.
package kotlinx.coroutines.channels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend

interface x<E> : SendChannel<E> {
    fun j(element: E): Any? = trySend(element)

    /** close with a failure */
    fun t(cause: Throwable?): Boolean = close(cause)

    /** send, for a caller that hands its continuation in */
    fun u(element: E, continuation: Continuation<*>): Any? = callSuspend(continuation) { send(element) }
}

interface k<E> : x<E>

interface g<E> : Channel<E>, k<E> {
    /** receive, for a caller that hands its continuation in */
    fun p(continuation: Continuation<*>): Any? = callSuspend(continuation) { receive() }
}

/** A served channel under the minified channel name g. */
class ChannelRef<E>(channel: Channel<E>) : g<E>, Channel<E> by channel

interface u<E> : ProducerScope<E>, x<E> {
    /** awaitClose on the running producer (the served one must be called in the producer's own coroutine) */
    suspend fun awaitClose(block: () -> Unit)
}

class t<E>(private val scope: ProducerScope<E>) : u<E>, ProducerScope<E> by scope {
    override suspend fun awaitClose(block: () -> Unit) = scope.awaitClose(block)

    /** The channel the producer sends to. */
    @JvmField
    val d: x<E> = this
}

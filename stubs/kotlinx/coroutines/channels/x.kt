// Stand-ins for the minified channel names of kotlinx.coroutines that the code holds: x a channel to
// send to (j sends without waiting), g a channel, u a producer's scope, t the running producer
// (t closes it with a failure). Each hands on to the served channel.
package kotlinx.coroutines.channels

interface x<E> : SendChannel<E> {
    fun j(element: E): Any? = trySend(element)
}

interface g<E> : Channel<E>, x<E>

interface u<E> : ProducerScope<E>, x<E>

class t<E>(scope: ProducerScope<E>) : u<E>, ProducerScope<E> by scope {
    fun t(cause: Throwable?): Boolean = close(cause)
}

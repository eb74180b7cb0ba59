// Stand-in for the minified name kotlinx.coroutines.s: a deferred value completed by hand (U with a
// value, h0 with a failure, d cancels), handing on to the served CompletableDeferred.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class s private constructor(private val deferred: CompletableDeferred<Any?>) : i0, CompletableDeferred<Any?> by deferred {
    constructor() : this(CompletableDeferred())

    override val key: CoroutineContext.Key<*> get() = Job

    fun U(value: Any?): Boolean = deferred.complete(value)

    fun h0(exception: Throwable): Boolean = deferred.completeExceptionally(exception)

    override fun d(cause: java.util.concurrent.CancellationException?) = deferred.cancel(cause)

    override fun M(): kotlinx.coroutines.selects.SelectClause1<Any?> = deferred.onAwait

    override fun A(continuation: Continuation<Any?>): Any? = callSuspend(continuation) { deferred.await() }

    override fun i(continuation: Continuation<Any?>): Any? = callSuspend(continuation) { deferred.await() }
}

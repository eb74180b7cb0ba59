// Stand-ins for the minified job names of kotlinx.coroutines that the code holds: i1 a job,
// s1 a cancellable job (d cancels), b2 a launched job, h0/i0 a deferred result (A and i await it).
// Each hands on to the served kotlinx Job or Deferred.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface i1 : Job

interface s1 : i1 {
    fun d(cause: java.util.concurrent.CancellationException?)
}

interface b2 : s1 {
    /** join(): suspends until the job has ended */
    fun x(continuation: Continuation<Any?>): Any? = callSuspend(continuation) { join() }
}

interface h0 : s1 {
    fun A(continuation: Continuation<Any?>): Any?

    fun i(continuation: Continuation<Any?>): Any?
}

interface i0 : h0 {
    /** onAwait: the clause that a select (selects.g) waits on for the value. */
    fun M(): kotlinx.coroutines.selects.SelectClause1<Any?>
}

/** A served coroutine (job and scope at once) under the minified names. */
@OptIn(InternalCoroutinesApi::class)
internal class CoroutineRef(context: CoroutineContext, private val job: Job) :
    io.ktor.http.cio.a(context), i0, b2, Job by job {

    override val key: CoroutineContext.Key<*> get() = Job

    override fun d(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)

    @Suppress("UNCHECKED_CAST")
    override fun M(): kotlinx.coroutines.selects.SelectClause1<Any?> = (job as Deferred<Any?>).onAwait

    override fun A(continuation: Continuation<Any?>): Any? = callSuspend(continuation) { result() }

    override fun i(continuation: Continuation<Any?>): Any? = callSuspend(continuation) { result() }

    private suspend fun result(): Any? = if (job is Deferred<*>) job.await() else job.join()

    override fun toString(): String = job.toString()
}

internal fun jobRef(scope: CoroutineScope): CoroutineRef =
    scope as? CoroutineRef ?: CoroutineRef(scope.coroutineContext, scope.coroutineContext[Job] ?: Job())

internal fun jobRef(job: Job): CoroutineRef = job as? CoroutineRef ?: CoroutineRef(job, job)

/** Runs a suspending call for a caller that hands its own continuation in. */
@Suppress("UNCHECKED_CAST")
internal fun <T> callSuspend(continuation: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

/** Calls a compiled suspend block object (a Function2 taking its receiver and a continuation). */
@Suppress("UNCHECKED_CAST")
internal suspend fun invokeBlock(block: Function2<*, *, *>, receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
        (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, c)
    }

// Stand-in for the minified name kotlinx.coroutines.e0: the builders and scope/job helpers that the
// code calls by their minified names. Each hands on to the served kotlinx-coroutines function.
// Block arguments are compiled suspend blocks (Function2 of receiver and continuation); a null
// context or start means the default, as the trailing mask of the callers says.
package kotlinx.coroutines

import io.ktor.http.cio.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object e0 {
    /** The state a completing coroutine reports while its children still run. */
    @JvmField
    val e: Any = Any()

    /** A coroutine's final state as its result (states are kept unboxed here). */
    @JvmStatic
    fun M(state: Any?): Any? = state

    private fun start(start: d0?): CoroutineStart = start?.start ?: CoroutineStart.DEFAULT

    /** launch */
    @JvmStatic
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: d0?, block: Function2<*, *, *>, mask: Int): b2 =
        C(scope, context ?: EmptyCoroutineContext, start, block)

    /** launch, for Kotlin callers that hand in a suspend block (a class implementing the block type) */
    @JvmStatic
    @JvmName("launchBlock")
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: d0?, block: suspend CoroutineScope.() -> Any?, mask: Int): b2 =
        jobRef(scope.launch(context ?: EmptyCoroutineContext, start(start)) { block() })

    /** launch with a given context and start */
    @JvmStatic
    fun C(scope: CoroutineScope, context: CoroutineContext, start: d0?, block: Function2<*, *, *>): b2 {
        val job = scope.launch(context, start(start)) { invokeBlock(block, jobRef(this)) }
        return jobRef(job)
    }

    /** async */
    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, start: d0?, block: Function2<*, *, *>, mask: Int): i0 {
        val deferred = scope.async(context ?: EmptyCoroutineContext, start(start)) { invokeBlock(block, jobRef(this)) }
        return jobRef(deferred)
    }

    /** awaitAll */
    @JvmStatic
    fun h(deferreds: Collection<*>, continuation: Continuation<*>): Any? = callSuspend(continuation) {
        deferreds.map { (it as Deferred<*>) }.awaitAll()
    }

    /** CoroutineScope(context) */
    @JvmStatic
    fun b(context: CoroutineContext): a = a(if (context[Job] != null) context else context + Job())

    /** scope + context */
    @JvmStatic
    fun E(scope: CoroutineScope, context: CoroutineContext): a = a(scope.coroutineContext + context)

    /** MainScope() */
    @JvmStatic
    fun d(): a = a(MainScope().coroutineContext)

    /** SupervisorJob() */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    /** Job() */
    @JvmStatic
    fun c(): CompletableJob = Job()

    /** coroutineScope { block } for a caller that hands its continuation in */
    @JvmStatic
    fun o(block: Function2<*, *, *>, continuation: Continuation<*>): Any? = callSuspend(continuation) { o(block) }

    /** coroutineScope { block } for a merged suspend block (one class, numbered blocks) */
    @JvmStatic
    @JvmName("coroutineScopeSuspendBlock")
    fun o(block: standin.minified.SuspendBlockType, continuation: Continuation<*>): Any? =
        o(block as Function2<*, *, *>, continuation)

    /** coroutineScope { block } */
    @JvmStatic
    @JvmName("coroutineScope")
    suspend fun o(block: Function2<*, *, *>): Any? = coroutineScope { invokeBlock(block, jobRef(this)) }

    /** withContext(context) { block } */
    @JvmStatic
    fun N(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { withContext(context) { invokeBlock(block, jobRef(this)) } }

    /** withContext(context) { block } for a merged suspend block (one class, numbered blocks) */
    @JvmStatic
    @JvmName("withContextSuspendBlock")
    fun N(context: CoroutineContext, block: standin.minified.SuspendBlockType, continuation: Continuation<*>): Any? =
        N(context, block as Function2<*, *, *>, continuation)

    /** withTimeoutOrNull(timeMillis) { block } */
    @JvmStatic
    suspend fun <T> P(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)

    /** withTimeoutOrNull(timeMillis) { block } for a compiled block */
    @JvmStatic
    @JvmName("withTimeoutOrNullBlock")
    suspend fun P(timeMillis: Long, block: Function2<*, *, *>): Any? =
        withTimeoutOrNull(timeMillis) { invokeBlock(block, jobRef(this)) }

    /** withTimeout(timeMillis) { block } */
    @JvmStatic
    suspend fun <T> O(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)

    /** runBlocking(context) { block } */
    @JvmStatic
    fun H(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context) { invokeBlock(block, jobRef(this)) }

    /** scope.cancel(cause) */
    @JvmStatic
    fun j(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** scope.cancel(message) */
    @JvmStatic
    fun l(scope: CoroutineScope, message: String) = scope.cancel(message)

    /** context.cancel() */
    @JvmStatic
    fun n(context: CoroutineContext) = context.cancel()

    /** context.job */
    @JvmStatic
    fun u(context: CoroutineContext): i1 = jobRef(context.job)

    /** scope.ensureActive() */
    @JvmStatic
    fun q(scope: CoroutineScope) = scope.ensureActive()

    /** context.ensureActive() */
    @JvmStatic
    fun p(context: CoroutineContext) = context.ensureActive()

    /** scope.isActive */
    @JvmStatic
    fun z(scope: CoroutineScope): Boolean = scope.isActive
}

// Stand-in for the minified name androidx.lifecycle.p0: a group of suspend blocks that R8 merged
// into one class; the callers build it with the values a block captures, a null continuation and
// the number of the block (selector), and start it as a CoroutineScope block (or a flow's block, on
// its collector). The blocks' bodies were not in the source: each is written here with the file
// that creates it.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.sync.withLock
import standin.minified.SuspendBlock

class p0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    constructor(a: Any?, completion: Continuation<*>?, selector: Int) : this(a, null, null, null, completion, selector)
    constructor(a: Any?, b: Any?, completion: Continuation<*>?, selector: Int) : this(a, b, null, null, completion, selector)
    constructor(a: Any?, b: Any?, c: Any?, completion: Continuation<*>?, selector: Int) : this(a, b, c, null, completion, selector)

    /** Block 2 built without its number (foundation.a kinds 12 and 13). */
    constructor(a: s, b: r, c: Any?, completion: Continuation<*>?) : this(a, b, c, null, completion, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // Block 2: repeatOnLifecycle, running block c each time lifecycle a reaches
        // state b and cancelling it when the lifecycle falls below b.
        2 -> (a as s).lifecycle.repeatOnLifecycle((b as r).state) {
            (c as suspend (kotlinx.coroutines.CoroutineScope) -> Unit).invoke(this)
        }
        // Block 4: on its collector, hands on the values of flow a that predicate b
        // (a compiled block of one value) turns down: the coordinator's metadata answers without
        // the missing or invalid ones (runtime.n2 kind 2).
        4 -> (receiver as kotlinx.coroutines.flow.FlowCollector<Any?>).emitAll(
            (a as kotlinx.coroutines.flow.Flow<Any?>).filterNot { kotlinx.coroutines.invokeBlock(b as Function2<*, *, *>, it) == true }
        )
        // lifecycle.t0 (repeatOnLifecycle's observer, on the start event): the work runs under the
        // mutex, in a scope of its own that ends with it.
        1 -> (a as kotlinx.coroutines.sync.Mutex).withLock {
            kotlinx.coroutines.coroutineScope { (b as androidx.compose.animation.f).invoke(this) }
        }
        // DeviceStatusProvider.pickRandomNumberNotIn: a number of range a that variations b do not
        // hold yet completes result c.
        5 -> {
            val range = a as IntRange
            val taken = b as List<Int>
            var number: Int
            do {
                number = range.random()
            } while (taken.contains(number))
            (c as kotlinx.coroutines.CompletableDeferred<Int>).complete(number)
        }
        // Blocks 9 and 10: launched by the Application's start with the application alone (9 on the
        // default dispatcher, 10 on IO, after the games integration); the app's sources hold the
        // launches but not the blocks and no site reads a result, so each ends at once.
        9, 10 -> Unit
        else -> throw UnsupportedOperationException("androidx.lifecycle.p0: block $selector is not written yet")
    }
}

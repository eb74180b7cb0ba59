// Stand-in for the minified name androidx.compose.animation.f: a group of suspend blocks that R8
// merged into one class; the callers build it with the values a block captures, a null continuation
// and the number of the block (selector), and start it as a CoroutineScope block (or a flow's
// block, on its collector). The blocks' bodies were not in the source: each is written here with
// the file that creates it.
package androidx.compose.animation

import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class f(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    constructor(a: Any?, completion: Continuation<*>?, selector: Int) : this(a, null, null, completion, selector)
    constructor(a: Any?, b: Any?, completion: Continuation<*>?, selector: Int) : this(a, b, null, completion, selector)

    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // Block 13: the Application's start (AppStartupLambda 0) waits for it, for a user without
        // premium, before it registers the ad consent listeners; the first commit holds the call
        // but not the block and the site reads no result, so it ends at once.
        13 -> Unit
        else -> throw UnsupportedOperationException("androidx.compose.animation.f: block $selector is not written yet")
    }
}

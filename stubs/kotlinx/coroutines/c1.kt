// Stand-in for the minified name kotlinx.coroutines.c1: the global scope (c1.a), handing on to
// the served GlobalScope's context.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

class c1 private constructor() : c0 {
    @OptIn(DelicateCoroutinesApi::class)
    override val coroutineContext: CoroutineContext get() = GlobalScope.coroutineContext

    companion object {
        @JvmField
        val a = c1()
    }
}

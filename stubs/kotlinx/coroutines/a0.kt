// Stand-in for the minified name kotlinx.coroutines.a0: the context key of an exception handler
// (a0.a), under which a handler element is stored.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

class a0 private constructor() : CoroutineContext.Key<CoroutineExceptionHandler> {
    companion object {
        @JvmField
        val a = a0()
    }
}

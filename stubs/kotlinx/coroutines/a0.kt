// Stand-in for the minified name kotlinx.coroutines.a0: the context key of an exception handler
// (a0.a); it names the served CoroutineExceptionHandler key (get()), under which kotlin.coroutines.a
// stores the app's handlers.
package kotlinx.coroutines

import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext

class a0 private constructor() : CoroutineContext.Key<CoroutineExceptionHandler>, Supplier<CoroutineContext.Key<*>> {
    override fun get(): CoroutineContext.Key<*> = CoroutineExceptionHandler

    companion object {
        @JvmField
        val a = a0()
    }
}

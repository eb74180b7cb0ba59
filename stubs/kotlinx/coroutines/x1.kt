// Stand-in for the minified name kotlinx.coroutines.x1: x1.c is the context whose work is not
// cancelled, handing on to the served NonCancellable.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

object x1 {
    @JvmField
    val c: CoroutineContext = NonCancellable
}

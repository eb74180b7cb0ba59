// Stand-in for the minified name androidx.datastore.core.b0: a group of suspend blocks that R8
// merged into one class; f's block 4 builds it with the source, its kind, a null continuation and
// the number of the block (selector), and runs it under the source's guard flag. The blocks' bodies
// were not in the source: each is written here with the file that creates it.
package androidx.datastore.core

import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class b0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? = when (selector) {
        else -> throw UnsupportedOperationException("androidx.datastore.core.b0: block $selector is not written yet")
    }
}

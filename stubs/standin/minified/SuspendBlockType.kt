// Helper of the minified-name stand-ins (not a library class): the type of a compiled suspend block
// that R8 merged into a group class (androidx.datastore.core.r, androidx.lifecycle.p0, ...). Kotlin
// callers hand such a block to launch (a block returning Unit) or cast it to the block type that
// returns their value; SuspendBlock returns the value that body computes in both cases.
package standin.minified

import kotlinx.coroutines.CoroutineScope

abstract class SuspendBlockType : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        body(scope)
    }

    /** Runs the block on the scope it was started in and returns its value. */
    abstract suspend fun body(scope: CoroutineScope): Any?
}

// Helper of the minified-name stand-ins (not a library class): the type of a compiled suspend block
// that R8 merged into a group class (androidx.datastore.core.r, androidx.lifecycle.p0, ...). Kotlin
// callers hand such a block to launch (a block returning Unit) or cast it to the block type that
// returns their value; SuspendBlock returns the value that body computes in both cases.
package standin.minified

// The receiver is the scope the block is started in, or the collector of a flow it builds.
abstract class SuspendBlockType : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        body(receiver)
    }

    /** Runs the block on its receiver and returns its value. */
    abstract suspend fun body(receiver: Any?): Any?
}

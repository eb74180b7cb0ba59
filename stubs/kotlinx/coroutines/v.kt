// Stand-in for the minified name kotlinx.coroutines.v (CompletedExceptionally, internal in the
// served library): a coroutine state that failed with a; handled tells whether the failure was
// already handled.
package kotlinx.coroutines

open class v(@JvmField val handled: Boolean, @JvmField val a: Throwable)

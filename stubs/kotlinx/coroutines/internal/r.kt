// Stand-in for the minified name kotlinx.coroutines.internal.r (ScopeCoroutine, internal in the
// served library): the coroutine of a scoping function; U completes it with a state, V proposes a
// final state (returns the state reached or e0.e while children still run), k0 runs after an
// undispatched completion.
package kotlinx.coroutines.internal

abstract class r<T> {
    abstract fun U(state: Any?)

    abstract fun V(proposedUpdate: Any?): Any?

    abstract fun k0()
}

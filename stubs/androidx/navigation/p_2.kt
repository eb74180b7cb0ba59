// Stand-in for the minified name androidx.navigation.p_2: a navigator's state as the merged
// navigation lambdas read it: a the lock its back stack changes under, b the back stack (b.k sets
// it), f the entries whose transitions are in progress (f.a their flow), b(entry) marks an entry's
// transition complete, h the controller it belongs to (h.b_3 its state).
package androidx.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class p_2(@JvmField val h: r) {
    @JvmField
    val a = Any()

    @JvmField
    val b = Entries<List<l>>(MutableStateFlow(emptyList()))

    private val transitions = MutableStateFlow<Set<l>>(emptySet())

    @JvmField
    val f = ReadOnly<Set<l>>(transitions)

    fun b(entry: l) {
        transitions.value = transitions.value - entry
    }

    /** A mutable flow under its minified setter: k(expected, value) sets it, unconditionally for a null expected value. */
    class Entries<T>(private val flow: MutableStateFlow<T>) {
        var value: T
            get() = flow.value
            set(v) {
                flow.value = v
            }

        @Suppress("UNCHECKED_CAST")
        fun k(expected: Any?, update: Any?): Boolean =
            if (expected == null) {
                flow.value = update as T
                true
            } else {
                flow.compareAndSet(expected as T, update as T)
            }
    }

    class ReadOnly<T>(@JvmField val a: StateFlow<T>)
}

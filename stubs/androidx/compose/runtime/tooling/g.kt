// Stand-in for the minified Compose name androidx.compose.runtime.tooling.g: the composition whose
// slot table k2 case 1 searches for an object (a_3): c its slot table, F() the stack frames of the
// compositions above it (outermost last, as the host hands them in).
package androidx.compose.runtime.tooling

import androidx.compose.runtime.z2

class g(@JvmField val a_3: Composition) {
    class Composition(@JvmField val c: Table, private val stack: List<Any?>) {
        fun F(): List<Any?> = stack
    }

    /** A composition's slot table (the served one, as CompositionData): b its group count, e() a reader. */
    class Table(private val data: CompositionData) {
        val b: Int get() = z2.groupCount(data)

        fun e(): z2 = z2(data)
    }
}

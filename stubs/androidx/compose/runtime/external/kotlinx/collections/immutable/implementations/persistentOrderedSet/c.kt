// Stand-in for the minified Compose name of its persistent ordered set
// (androidx.compose.runtime.external...persistentOrderedSet.c): an immutable set in insertion order;
// d(element) the set with it added, e(element) the set without it (the same set when nothing
// changes); a the empty set.
package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet

class c private constructor(private val items: LinkedHashSet<Any?>) : AbstractSet<Any?>() {
    override val size: Int get() = items.size

    override fun iterator(): Iterator<Any?> = items.iterator()

    fun d(element: Any?): c = if (element in items) this else c(LinkedHashSet(items).apply { add(element) })

    fun e(element: Any?): c = if (element !in items) this else c(LinkedHashSet(items).apply { remove(element) })

    companion object {
        @JvmField
        val a = c(LinkedHashSet())
    }
}

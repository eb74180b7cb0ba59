// Stand-in for the minified Compose runtime name androidx.compose.runtime.collection.b:
// the list view of a vector (e), as a layout node hands out its children.
package androidx.compose.runtime.collection

class b<T>(@JvmField val a: e<T>) : AbstractList<T>() {
    override val size: Int get() = a.c

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        if (index < 0 || index >= a.c) throw IndexOutOfBoundsException("Index $index, size ${a.c}")
        return a.a_3[index] as T
    }
}

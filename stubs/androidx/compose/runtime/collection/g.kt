// Stand-in for the minified Compose name androidx.compose.runtime.collection.g: the
// read-only Set view of a scatter set (androidx.collection.g0).
package androidx.compose.runtime.collection

class g<E>(@JvmField val a: androidx.collection.g0<E>) : AbstractSet<E>() {
    override val size: Int get() = a.set.size

    override fun iterator(): Iterator<E> = a.set.asSet().iterator()
}

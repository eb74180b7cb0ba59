@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for the minified name androidx.collection.g0: a mutable scatter set, handing on to the
// served MutableScatterSet; a(element) adds, b() empties it, b and a_3 are its element and metadata tables as the
// compose runtime's merged code scans them.
package androidx.collection

class g0<E>(@JvmField val set: MutableScatterSet<E> = MutableScatterSet()) {
    val b: Array<Any?> get() = set.elements
    val a_3: LongArray get() = set.metadata

    fun a(element: E): Boolean = set.add(element)

    fun b() {
        set.clear()
    }
}

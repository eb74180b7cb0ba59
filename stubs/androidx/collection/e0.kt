// Stand-in for the minified name androidx.collection.e0: a growable object list, over an array
// (a_3 the items, b how many), as the compose runtime's merged loop fills and reads it.
package androidx.collection

class e0<E>(initialCapacity: Int) {
    @JvmField
    var a_3: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 0))

    @JvmField
    var b: Int = 0

    /** Adds element at the end. */
    fun a(element: E) {
        if (b == a_3.size) a_3 = a_3.copyOf(maxOf(4, a_3.size * 2))
        a_3[b++] = element
    }
}

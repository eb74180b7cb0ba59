// Stand-in for the minified Compose runtime name androidx.compose.runtime.collection.e:
// a growable vector over an array (a_3 the array, c the number of items), as the merged node walks
// use it as their queue.
package androidx.compose.runtime.collection

class e<T>(@JvmField var a_3: Array<T?>) {
    @JvmField
    var c: Int = 0

    /** Adds item at the end, growing the array when it is full. */
    fun b(item: T) {
        if (c == a_3.size) {
            a_3 = a_3.copyOf(maxOf(16, a_3.size * 2))
        }
        a_3[c++] = item
    }

    /** Removes and returns the last item. */
    fun k(): T {
        val item = a_3[--c]
        a_3[c] = null
        @Suppress("UNCHECKED_CAST")
        return item as T
    }

    /** Removes and returns the item at index, moving the later ones down. */
    fun j(index: Int): T {
        val item = a_3[index]
        System.arraycopy(a_3, index + 1, a_3, index, c - index - 1)
        a_3[--c] = null
        @Suppress("UNCHECKED_CAST")
        return item as T
    }

    /** Removes all items. */
    fun g() {
        a_3.fill(null, 0, c)
        c = 0
    }
}

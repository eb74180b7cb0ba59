// Stand-in for the minified name androidx.collection.t: a mutable object list of a starting
// capacity, handing on to the served MutableObjectList.
package androidx.collection

class t<E>(capacity: Int) {
    @JvmField val list: MutableObjectList<E> = MutableObjectList(capacity)
}

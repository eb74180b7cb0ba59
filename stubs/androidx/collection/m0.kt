// Stand-in for the minified name androidx.collection.m0: b, the empty object list.
package androidx.collection

object m0 {
    @JvmField
    val b = e0<Any?>(0)
}

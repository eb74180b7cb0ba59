// Stand-in for the minified name androidx.collection.o0: a, the empty scatter set the compose
// runtime's merged loop reads before it makes its own sets.
package androidx.collection

object o0 {
    @JvmField
    val a: ScatterSet<Any?> = emptyScatterSet()
}

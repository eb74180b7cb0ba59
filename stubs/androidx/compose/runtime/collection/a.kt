// Stand-in for the minified Compose name androidx.compose.runtime.collection.a: b
// copies a recomposer's references into a list (androidx.collection.e0).
package androidx.compose.runtime.collection

object a {
    @JvmStatic
    fun b(references: androidx.compose.runtime.q2.References): androidx.collection.e0<Any?> {
        val list = androidx.collection.e0<Any?>(references.items.size)
        for (item in references.items) list.a(item)
        return list
    }
}

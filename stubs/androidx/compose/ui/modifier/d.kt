// Minified Compose name androidx.compose.ui.modifier.d: the modifier local manager.
// b, c: the provider nodes inserted and their keys; d, e: the layout nodes whose providers were
// removed and the keys; f: an update is pending. b(node, key, set) collects the readers of key
// at and after node.
package androidx.compose.ui.modifier

import androidx.compose.runtime.collection.e
import androidx.compose.ui.q

class d {
    @JvmField
    val b = e<Any?>(arrayOfNulls(16))

    @JvmField
    val c = e<Any?>(arrayOfNulls(16))

    @JvmField
    val d = e<Any?>(arrayOfNulls(16))

    @JvmField
    val e = e<Any?>(arrayOfNulls(16))

    @JvmField
    var f: Boolean = false

    companion object {
        @JvmStatic
        fun b(node: q, key: h, readers: HashSet<androidx.compose.ui.node.c>) {
            var current: q? = node
            while (current != null) {
                if (current is androidx.compose.ui.node.c) readers.add(current)
                current = current.e_3
            }
        }
    }
}

// Stand-in for the minified Compose name androidx.compose.ui.input.pointer.b: a
// pointer-input handler as foundation.c0 kind 3 hands it a modifier node; d keeps the node it
// handles pointer events for (a), since the stand-in chain dispatches no pointer events itself.
package androidx.compose.ui.input.pointer

class b {
    @JvmField
    var a: androidx.compose.ui.q? = null

    fun d(node: androidx.compose.ui.q) {
        a = node
    }
}

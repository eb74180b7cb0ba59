// Minified Compose name androidx.compose.ui.node.c: a node that reads modifier
// locals; q0() reads them again after a provider changed.
package androidx.compose.ui.node

abstract class c : androidx.compose.ui.q() {
    abstract fun q0()
}

// Stand-in for the minified Compose UI name androidx.compose.ui.node.k: a modifier
// node that delegates to other nodes; p is the first delegate, the others follow through f_3.
package androidx.compose.ui.node

open class k : androidx.compose.ui.q() {
    @JvmField
    var p: androidx.compose.ui.q? = null
}

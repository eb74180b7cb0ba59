// Stand-in for the minified Compose UI name androidx.compose.ui.q: a modifier node of
// a layout node's chain, as the merged classes walk it (Compose's own node chain is internal and
// not reachable under this name; this stand-in holds the chain and does no layout work).
// c_3: the node's kind bits; d_3: the kinds of the node and all nodes after it; e_3: the next node
// of the chain; f_3: the next delegate of the same delegating node (node.k); n_2: attached;
// g_3: the layout node that holds the chain (null while detached).
package androidx.compose.ui

abstract class q {
    @JvmField
    var c_3: Int = 0

    @JvmField
    var d_3: Int = 0

    @JvmField
    var e_3: q? = null

    @JvmField
    var f_3: q? = null

    @JvmField
    var n_2: Boolean = false

    @JvmField
    var g_3: androidx.compose.ui.node.f0? = null

    /** Whether the node is invalidated again when its chain changes. */
    open fun d0(): Boolean = true

    /** Called when the node is attached to its layout node. */
    open fun i0() {}
}

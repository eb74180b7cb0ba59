// Stand-in for the minified Compose UI name androidx.compose.ui.node.s0: the placement
// scope of a layout node's children; f_3 is the node's layout state, E() its inner coordinator.
package androidx.compose.ui.node

class s0(@JvmField val f_3: f0.Layout) {
    fun E(): f1 = f_3.a.B.h as f1
}

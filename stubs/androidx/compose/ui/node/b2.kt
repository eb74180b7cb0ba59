// Stand-in for the minified Compose UI name androidx.compose.ui.node.b2: the node at
// the start of a layout node's chain (the walks begin there and follow e_3).
package androidx.compose.ui.node

open class b2 : androidx.compose.ui.q()

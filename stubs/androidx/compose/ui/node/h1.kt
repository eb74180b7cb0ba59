// Stand-in for the minified Compose UI name androidx.compose.ui.node.h1: a modifier
// node that observes the values it reads; K() runs when they change.
package androidx.compose.ui.node

interface h1 {
    fun K()
}

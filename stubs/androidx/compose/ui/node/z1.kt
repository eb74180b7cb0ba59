// Stand-in for the minified Compose UI name androidx.compose.ui.node.z1: a node that
// adds to its layout node's semantics. F(): it starts a configuration of its own; y(): it merges
// its descendants; P fills the configuration.
package androidx.compose.ui.node

interface z1 {
    fun F(): Boolean

    fun y(): Boolean

    fun P(configuration: androidx.compose.ui.semantics.j)
}

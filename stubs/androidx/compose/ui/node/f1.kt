// Stand-in for the minified Compose UI name androidx.compose.ui.node.f1: a node
// coordinator; N is its lookahead delegate (null without lookahead), B0() reads it; I the graphics
// layer scope that layer blocks are run on.
package androidx.compose.ui.node

open class f1 {
    @JvmField
    var N: Lookahead? = null

    fun B0(): Lookahead? = N

    companion object {
        @JvmField
        val I = androidx.compose.ui.graphics.j1()
    }

    /** A lookahead delegate; j: it is being placed by its parent's lookahead. */
    class Lookahead {
        @JvmField
        var j: Boolean = false
    }
}

// Stand-in for the minified Compose UI name androidx.compose.ui.node.f0: a layout node
// as the merged classes read it: B its node chain, C its layout state, u()/k() its children. Compose's
// own layout node is internal; this stand-in holds the state and does no measuring or drawing.
package androidx.compose.ui.node

import androidx.compose.runtime.collection.b
import androidx.compose.runtime.collection.e

class f0 {
    @JvmField
    val B = Chain()

    @JvmField
    val C = Layout(this)

    private val children = e<f0>(arrayOfNulls(16))

    /** The children, in order. */
    fun u(): e<f0> = children

    /** The children as a list. */
    fun k(): List<f0> = b(children)

    /** Whether the node is attached to an owner: the stand-in has no owner to detach from. */
    fun E(): Boolean = true

    /** The node chain: h the inner coordinator (f1), i the first node, j the last node. */
    class Chain {
        @JvmField
        var h: Any? = null

        @JvmField
        var i: androidx.compose.ui.q? = null

        @JvmField
        var j: androidx.compose.ui.q? = null
    }

    /** The layout state of node a: g counts the children placed in this pass, p the measure pass. */
    class Layout(@JvmField val a: f0) {
        @JvmField
        var g: Int = 0

        @JvmField
        val p = MeasurePass()

        /** The main measure pass; x: its children's delegates must be gathered again. */
        @JvmField
        val o = MainPass()
    }

    class MainPass {
        @JvmField
        var x: Boolean = false
    }

    /**
     * A node's measure pass: i its place order in the parent (Int.MAX_VALUE: not placed in this
     * pass), h_3 the one of the pass before, j its state, q its alignment lines, placed whether it
     * is placed.
     */
    class MeasurePass {
        @JvmField
        var h_3: Int = Int.MAX_VALUE

        @JvmField
        var i: Int = Int.MAX_VALUE

        @JvmField
        var j: Int = 0

        @JvmField
        val q = AlignmentLines()

        @JvmField
        var placed: Boolean = false

        /** The children's delegates must be gathered again. */
        @JvmField
        var s: Boolean = false

        /** Marks the node (and so its subtree) as no longer placed when notPlaced is true. */
        fun Y(notPlaced: Boolean) {
            if (notPlaced) placed = false
        }
    }

    /** c: the alignment lines were read during this placement. */
    class AlignmentLines {
        @JvmField
        var c: Boolean = false
    }
}

// Stand-in for the minified Compose UI name androidx.compose.ui.node.p0: a measured
// layout; i0() is its measure result, whose e() places the children.
package androidx.compose.ui.node

interface p0 {
    fun i0(): Result

    fun interface Result {
        fun e()
    }
}

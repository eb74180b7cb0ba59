// Minified Compose name androidx.compose.ui.focus.u: a focus target node. p0() its
// focus properties (a: whether it can take the focus); t0 gives it the focus when it can.
package androidx.compose.ui.focus

open class u : androidx.compose.ui.q() {
    class Properties(@JvmField var a: Boolean = true)

    private val properties = Properties()

    /** Whether the node holds the focus. */
    @JvmField
    var focused: Boolean = false

    fun p0(): Properties = properties

    companion object {
        @JvmStatic
        fun t0(node: u): Boolean {
            if (!node.p0().a) return false
            node.focused = true
            return true
        }
    }
}

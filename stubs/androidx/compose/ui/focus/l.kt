// Minified Compose name androidx.compose.ui.focus.l: n, the node kind bit of a focus
// target (0x400), which a focus search looks for.
package androidx.compose.ui.focus

object l {
    @JvmField
    val n: Int = 0x400
}

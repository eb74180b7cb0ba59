// Stand-in for the minified Compose UI name androidx.compose.ui.layout.a0: a key for
// a value that modifier nodes look up (androidx.compose.ui.node.l.h).
package androidx.compose.ui.layout

object a0 {
    @JvmField
    val a = Any()
}

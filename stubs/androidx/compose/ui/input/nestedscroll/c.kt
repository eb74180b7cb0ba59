// Minified Compose name androidx.compose.ui.input.nestedscroll.c: a nested scroll
// dispatcher; d the scope its parent's scrolling runs in.
package androidx.compose.ui.input.nestedscroll

open class c {
    @JvmField
    var d: Any? = null
}

// Minified Compose name androidx.compose.ui.input.nestedscroll.g: a nested scroll
// node; o0() the scope its parent's scrolling runs in.
package androidx.compose.ui.input.nestedscroll

abstract class g : androidx.compose.ui.q() {
    abstract fun o0(): Any?
}

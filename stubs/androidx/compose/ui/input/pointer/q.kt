// Stand-in for the minified Compose name androidx.compose.ui.input.pointer.q: the
// scope a pointer-input block runs in, the served PointerInputScope.
package androidx.compose.ui.input.pointer

typealias q = PointerInputScope

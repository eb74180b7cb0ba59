// Stand-in for the minified Compose name androidx.compose.ui.input.pointer.c0: the
// pointer-input scope as the tap detector (foundation.gestures.m case 0) calls it, the served
// PointerInputScope; its awaitPointerEventScope is foundation.gestures' o0.
package androidx.compose.ui.input.pointer

typealias c0 = PointerInputScope

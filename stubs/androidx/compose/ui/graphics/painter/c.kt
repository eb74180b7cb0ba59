// Stand-in for the minified name androidx.compose.ui.graphics.painter.c: a painter (the served
// Painter), which the composables draw through.
package androidx.compose.ui.graphics.painter

abstract class c : Painter()

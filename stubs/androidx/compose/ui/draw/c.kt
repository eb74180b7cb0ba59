// Stand-in for the minified Compose UI name androidx.compose.ui.draw.c: the scope a
// draw node's cache block (draw.b.q) is run in.
package androidx.compose.ui.draw

open class c

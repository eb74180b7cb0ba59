// Stand-in for the minified Compose UI name androidx.compose.ui.draw.b: a draw node
// whose block q builds its drawing cache (draw.c).
package androidx.compose.ui.draw

class b(@JvmField var q: (c) -> Unit) : androidx.compose.ui.q()

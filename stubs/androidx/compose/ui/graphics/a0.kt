// Stand-in for the minified name androidx.compose.ui.graphics.a0: a colour as a boxed value (a its
// packed value, the served Color's), as content colour locals hold it.
package androidx.compose.ui.graphics

class a0(@JvmField val a: Long)

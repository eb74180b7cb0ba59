// Stand-in for the minified name androidx.compose.ui.unit.t: the layout direction (the served
// LayoutDirection).
package androidx.compose.ui.unit

typealias t = LayoutDirection

// Stand-in for the minified name androidx.compose.ui.unit.d: the screen density (the served Density).
package androidx.compose.ui.unit

typealias d = Density

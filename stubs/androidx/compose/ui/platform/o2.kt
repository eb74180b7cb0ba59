// Stand-in for the minified name androidx.compose.ui.platform.o2: the touch settings of the view
// (the served ViewConfiguration).
package androidx.compose.ui.platform

typealias o2 = ViewConfiguration

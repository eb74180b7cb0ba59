// Stand-in for the minified name androidx.compose.ui.graphics.p0: an image that a draw scope draws
// (h is the one backed by an Android bitmap).
package androidx.compose.ui.graphics

interface p0

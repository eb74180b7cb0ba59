// Stand-in for the minified name androidx.compose.ui.layout.i: a content scale; j(source size,
// destination size) gives the scale factor (both sizes and the factor are two floats packed in a
// Long, the first in the high bits).
package androidx.compose.ui.layout

interface i {
    fun j(srcSize: Long, dstSize: Long): Long
}

// Stand-in for the minified name androidx.compose.ui.c: the alignments of a child in its box (the
// served Alignment); f centres the content, as an icon button lays out its icon.
package androidx.compose.ui

object c {
    @JvmField
    val f: Alignment = Alignment.Center
}

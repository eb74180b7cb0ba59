// Stand-in for the minified name androidx.compose.ui.r: a modifier (the served Modifier); Companion
// is the empty modifier that a chain starts from, handing on to the served Modifier.Companion.
package androidx.compose.ui

interface r : Modifier {
    companion object Companion : r, Modifier by Modifier
}

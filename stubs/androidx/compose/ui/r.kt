// Stand-in for the minified name androidx.compose.ui.r: a modifier (the served Modifier); Companion
// is the empty modifier that a chain starts from, handing on to the served Modifier.Companion.
// l chains another modifier after this one (the served then).
package androidx.compose.ui

interface r : Modifier {
    fun l(other: Modifier): r = ChainedModifier(then(other))

    companion object Companion : o, Modifier by Modifier
}

private class ChainedModifier(private val chain: Modifier) : r, Modifier by chain

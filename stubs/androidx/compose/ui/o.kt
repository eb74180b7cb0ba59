// Stand-in for the minified name androidx.compose.ui.o: the type of the empty modifier r.Companion
// (the served Modifier.Companion), from which the composables start a modifier chain.
package androidx.compose.ui

interface o : r

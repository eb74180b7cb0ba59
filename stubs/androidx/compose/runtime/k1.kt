// Stand-in for the minified Compose name androidx.compose.runtime.k1: a reference to
// movable content waiting to be inserted, as the recomposer's loop hands it on.
package androidx.compose.runtime

open class k1

// Stand-in for the minified Compose name androidx.compose.runtime.j1: the state that
// moved movable content keeps, as the recomposer's loop pairs it with its reference.
package androidx.compose.runtime

open class j1

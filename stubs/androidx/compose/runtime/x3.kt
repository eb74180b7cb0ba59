// Stand-in for the minified Compose name androidx.compose.runtime.x3: a state that composition
// reads (the emoji font's loading state is one); l1, the mutable state, is one too.
package androidx.compose.runtime

interface x3

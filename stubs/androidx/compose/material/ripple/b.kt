// Minified Compose name androidx.compose.material.ripple.b: a ripple node, redrawn
// when its ripples change.
package androidx.compose.material.ripple

open class b : androidx.compose.ui.q()

// Minified Compose name androidx.compose.material.ripple.g: the ripple alpha a theme
// gives, read from composition state.
package androidx.compose.material.ripple

open class g

// Stand-in for the minified Compose name androidx.compose.animation.core.v: the animation spec of
// one float (p_2.get hands one out per dimension).
package androidx.compose.animation.core

interface v

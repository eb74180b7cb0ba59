// Stand-in for the minified Compose name androidx.compose.animation.core.w: a float spring spec,
// built with its stiffness (a) and the threshold under which the value counts as settled (b).
package androidx.compose.animation.core

class w(@JvmField val a: Float, @JvmField val b: Float) : v

// Stand-in for the minified name androidx.compose.material.ripple.x: a ripple's state layer as
// foundation.a kind 5 fades it out: c its alpha animatable (animation.core.d).
package androidx.compose.material.ripple

class x(@JvmField val c: Any?)

// Stand-in for the minified name androidx.compose.animation.core.o: an animation vector (values,
// velocities) that the animation specs b1 and e1 take and hand back. The served AnimationVector is
// sealed, so it cannot stand under this name; no member is called through it.
package androidx.compose.animation.core;

public abstract class o {
}

// Stand-in for the minified name androidx.compose.animation.core.x: a duration-based float tween
// spec (e1 role 0 wraps it in ob): a its duration in milliseconds, b its easing.
package androidx.compose.animation.core;

public final class x {
    public final int a;
    public final s b;

    public x(int durationMillis, s easing) {
        this.a = durationMillis;
        this.b = easing;
    }
}

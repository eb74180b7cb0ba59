/*
 * Maps each of the nine a1 instances to a float threshold: 1 for b, h and g; 0.01 for a; 0.5 for
 * i, e and f; and 0.1 for c and d.
 */
package androidx.compose.animation.core;

public abstract class f1 {
    public static final Object a;

    static {
        Float one = 1.0F;
        Float half = 0.5F;
        Float tenth = 0.1F;
        kotlin.l[] pairs = new kotlin.l[]{new kotlin.l(a1.b, one), new kotlin.l(a1.h, one), new kotlin.l(a1.g, one), new kotlin.l(a1.a, 0.01F), new kotlin.l(a1.i, half), new kotlin.l(a1.e, half), new kotlin.l(a1.f, half), new kotlin.l(a1.c, tenth), new kotlin.l(a1.d, tenth)};
        a = kotlin.collections.g0.S(pairs);
    }
}

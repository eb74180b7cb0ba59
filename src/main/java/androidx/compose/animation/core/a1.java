/*
 * Builds nine shared android.support.v4.media.i instances once, at class load. Each is made from
 * tag 4 and a pair of v0 members. f1 uses these same instances as keys for its float thresholds,
 * so a field's identity matters, not just its contents.
 */
package androidx.compose.animation.core;

public abstract class a1 {
    public static final android.support.v4.media.i a;
    public static final android.support.v4.media.i b;
    public static final android.support.v4.media.i c;
    public static final android.support.v4.media.i d;
    public static final android.support.v4.media.i e;
    public static final android.support.v4.media.i f;
    public static final android.support.v4.media.i g;
    public static final android.support.v4.media.i h;
    public static final android.support.v4.media.i i;

    static {
        // Every instance uses tag 4. Only the pair of v0 members differs, and that pair is what
        // tells the fields apart.
        a = new android.support.v4.media.i(4, v0.q, v0.r);
        b = new android.support.v4.media.i(4, v0.w, v0.x);
        c = new android.support.v4.media.i(4, v0.o, v0.p);
        d = new android.support.v4.media.i(4, v0.m, v0.n);
        e = new android.support.v4.media.i(4, v0.C, v0.D);
        f = new android.support.v4.media.i(4, v0.y, v0.z);
        g = new android.support.v4.media.i(4, v0.s, v0.t);
        h = new android.support.v4.media.i(4, v0.u, v0.v);
        i = new android.support.v4.media.i(4, v0.A, v0.B);
    }
}

// Stand-in for the minified name p.haeg.ads.fy: a setter of the engine's settings objects (ab): a
// keeps a value under its key.
package p.haeg.ads;

import p.haeg.w.l;

public final class fy {
    private fy() {
    }

    public static void a(ab target, String key, l value) {
        ma.a(target, key, value.value);
    }

    /** The engine's periodic steps (CallbackDispatcher kinds 6 to 8): each is counted when it runs. */
    public static int runs;

    public static void l() {
        runs++;
    }

    public static void m() {
        runs++;
    }

    public static void n() {
        runs++;
    }
}

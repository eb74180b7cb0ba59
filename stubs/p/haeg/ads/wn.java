// Stand-in for the minified name p.haeg.ads.wn: a setter of the engine's settings objects (ab): b
// keeps a value under its key.
package p.haeg.ads;

import p.haeg.w.l;

public final class wn {
    private wn() {
    }

    public static void b(ab target, String key, l value) {
        ma.a(target, key, value.value);
    }
}

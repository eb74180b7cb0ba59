// Stand-in for the minified name p.haeg.ads.st: a setter of the engine's settings objects (ab): a
// keeps a value under its key.
package p.haeg.ads;

import p.haeg.w.l;

public final class st {
    private st() {
    }

    public static void a(ab target, String key, l value) {
        ma.a(target, key, value.value);
    }
}

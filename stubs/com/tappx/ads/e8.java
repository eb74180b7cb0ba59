// Stand-in for the minified name com.tappx.ads.e8 (Tappx not served): a request's outcome: a its
// result, c its failure (null on success: a()), d whether more responses follow.
package com.tappx.ads;

public final class e8 {
    public final Object a;
    public final Exception c;
    public boolean d;

    public e8(Object result, Exception error) {
        this.a = result;
        this.c = error;
    }

    public boolean a() {
        return c == null;
    }
}

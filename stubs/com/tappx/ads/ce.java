// Stand-in for the minified name com.tappx.ads.ce (Tappx not served): a cache entry: a its value,
// b when it was stored (the clock's time).
package com.tappx.ads;

public final class ce {
    public final Object a;
    public final long b;

    public ce(Object value, long storedAt) {
        this.a = value;
        this.b = storedAt;
    }
}

// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.util.k: one address's call counters for outlier detection: c the counter of the
// interval just closed and b_3 the one counting now (each a q: b_3 successes, c_3 failures), a the
// settings, d when it was last ejected, e how many times in a row (the ejection time grows with
// it); c() the calls counted in c, b ejects it, d() whether it is ejected, e() brings it back.
package io.grpc.util;

import io.bidmachine.rendering.internal.meanbackground.q;

import java.util.concurrent.atomic.AtomicLong;

public final class k {
    public final m a;
    public q b_3 = new q(new AtomicLong(), new AtomicLong());
    public q c = new q(new AtomicLong(), new AtomicLong());
    public long d;
    public int e;
    private boolean ejected;

    public k(m settings) {
        this.a = settings;
    }

    public long c() {
        return ((AtomicLong) c.b_3).get() + ((AtomicLong) c.c_3).get();
    }

    public void b(long now) {
        d = now;
        e++;
        ejected = true;
    }

    public boolean d() {
        return ejected;
    }

    public void e() {
        ejected = false;
    }
}

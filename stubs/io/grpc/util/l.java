// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.util.l: one outlier check: a its kind (1 success rate, 0 failure percentage), b_3 the
// settings, c the logger it reports ejections to.
package io.grpc.util;

import io.grpc.e;

public final class l {
    public final m b_3;
    public final e c;
    public final int a;

    public l(m settings, e logger, int kind) {
        this.b_3 = settings;
        this.c = logger;
        this.a = kind;
    }
}

// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.h0: a call's listener holder; a told how the call closed (status, trailers).
package io.grpc.internal;

import io.grpc.k1;
import io.grpc.z0;

public final class h0 {
    /** Told a call's end. */
    public interface Listener {
        void f(k1 status, z0 trailers);
    }

    public final Listener a;

    public h0(Listener listener) {
        this.a = listener;
    }
}

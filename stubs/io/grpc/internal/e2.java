// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.e2: a retried stream; i the listener its headers go to.
package io.grpc.internal;

import io.grpc.w;
import io.grpc.z0;

public final class e2 {
    /** Told a stream's headers. */
    public interface Listener {
        void q(w value, z0 headers);
    }

    public final Listener i;

    public e2(Listener listener) {
        this.i = listener;
    }
}

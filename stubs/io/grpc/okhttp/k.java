// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.okhttp.k: the source a transport reads from before a socket is made: it is at its end.
package io.grpc.okhttp;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class k implements Source {
    @Override
    public long read(Buffer sink, long byteCount) {
        return -1L;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}

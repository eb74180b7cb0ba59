// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.okhttp.l: a transport's frame reader (the transport a and the reader b over its source).
package io.grpc.okhttp;

import androidx.media3.exoplayer.rtsp.z;

public final class l {
    public final m a;
    public final z b;

    public l(m transport, z reader) {
        this.a = transport;
        this.b = reader;
    }
}

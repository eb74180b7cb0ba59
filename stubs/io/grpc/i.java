// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.i: a transport's TLS security info (its session).
package io.grpc;

import javax.net.ssl.SSLSession;

public final class i {
    public final SSLSession a;

    public i(SSLSession session) {
        this.a = session;
    }
}

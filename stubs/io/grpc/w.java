// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.w: the value a retried stream's listener is handed with the headers (what the stream
// carries).
package io.grpc;

public final class w {
    public final Object a;

    public w(Object value) {
        this.a = value;
    }
}

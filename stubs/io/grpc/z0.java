// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.z0: a call's metadata (the served Metadata).
package io.grpc;

public final class z0 {
    public final Metadata a;

    public z0(Metadata metadata) {
        this.a = metadata;
    }
}

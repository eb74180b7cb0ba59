// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.k1: a call's status over the served Status (a); l the unavailable one, h it with a
// description.
package io.grpc;

public final class k1 {
    public static final k1 l = new k1(Status.UNAVAILABLE);

    public final Status a;

    public k1(Status status) {
        this.a = status;
    }

    public Status h(String description) {
        return a.withDescription(description);
    }
}

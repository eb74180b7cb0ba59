// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.b2: a channel's load balancer helper; b_3 the channel it works for.
package io.grpc.internal;

public final class b2 {
    public final i2 b_3;

    public b2(i2 channel) {
        this.b_3 = channel;
    }
}

// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.internal.m4: a the transport attribute key of its security level.
package io.grpc.internal;

import io.grpc.Attributes;
import io.grpc.h1;

public final class m4 {
    public static final Attributes.Key<h1> a = Attributes.Key.create("io.grpc.internal.GrpcAttributes.securityLevel");

    private m4() {
    }
}

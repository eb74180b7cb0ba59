// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.h1: the security level a transport gives.
package io.grpc;

public enum h1 {
    NONE, PRIVACY_AND_INTEGRITY
}

// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.l: a channel's connectivity state (SHUTDOWN once it is shut down).
package io.grpc;

public enum l {
    SHUTDOWN
}

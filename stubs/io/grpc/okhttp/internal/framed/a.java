// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.okhttp.internal.framed.a: the HTTP/2 error codes a transport closes with.
package io.grpc.okhttp.internal.framed;

public enum a {
    INTERNAL_ERROR
}

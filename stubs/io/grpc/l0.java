// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.l0: the picker a channel picks a subchannel for each call with.
package io.grpc;

public abstract class l0 {
}

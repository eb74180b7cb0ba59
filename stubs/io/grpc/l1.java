// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.l1: a task run in a synchronization context.
package io.grpc;

public interface l1 extends Runnable {
}

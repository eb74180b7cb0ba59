// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.m1: a synchronization context (the served SynchronizationContext: tasks run one at a
// time, in order; a failing task goes to the handler).
package io.grpc;

public final class m1 {
    private final SynchronizationContext context;

    public m1(Thread.UncaughtExceptionHandler handler) {
        this.context = new SynchronizationContext(handler);
    }

    public void execute(Runnable task) {
        context.execute(task);
    }
}

// Minified name io.grpc.m1: gRPC's serializing executor as the code calls it, handing on
// to the served io.grpc.SynchronizationContext: tasks run one at a time, in the order given.
package io.grpc;

import java.util.concurrent.Executor;

public class m1 implements Executor {
    private final SynchronizationContext context;

    public m1(Thread.UncaughtExceptionHandler handler) {
        this.context = new SynchronizationContext(handler);
    }

    @Override
    public void execute(Runnable task) {
        context.execute(task);
    }
}

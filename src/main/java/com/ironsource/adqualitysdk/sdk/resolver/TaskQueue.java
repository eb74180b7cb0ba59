// Written for the build: the ad quality SDK's task queue, missing from the first
// commit: a task enqueued here runs on the SDK's worker thread, as EventBus runs its tasks.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class TaskQueue {
    private TaskQueue() {
    }

    public static void enqueue(Runnable task) {
        EventBus.post(task);
    }
}

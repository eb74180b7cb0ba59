// Written for the build: the ad quality SDK's event queue, missing from the first
// commit: the tasks posted to it run one after another on the SDK's worker thread, away from the
// caller (the media listeners hand their events on through it).
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "adquality-events");
        thread.setDaemon(true);
        return thread;
    });

    private EventBus() {
    }

    public static void post(Runnable task) {
        worker.execute(task);
    }

    public static void enqueue(Runnable task) {
        worker.execute(task);
    }
}

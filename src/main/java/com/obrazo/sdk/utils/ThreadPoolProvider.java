package com.obrazo.sdk.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared background pool: the location provider runs its requests on it
 * ({@code instance.execute}), and the send workers hand a report's response or failure to it
 * ({@code c.a}) once their own executor is shut down. Its threads are daemons, so they never keep
 * the process alive.
 */
public final class ThreadPoolProvider implements Executor {
    public static final ThreadPoolProvider instance = new ThreadPoolProvider();
    public static final ThreadPoolProvider c = instance;

    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "obrazo-pool");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPoolProvider() {
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void a(Runnable task) {
        execute(task);
    }
}

package io.bidmachine.rendering.utils;

import android.os.Looper;

import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.ResultCallback;

/**
 * Stand-in for BidMachine rendering's handler helpers: run or post a task on the main thread
 * through TaskManager's handler, and hand a result to a callback there.
 */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            TaskManager.mainHandler.post(task);
        }
    }

    public static void post(Runnable task) {
        TaskManager.mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        TaskManager.mainHandler.postDelayed(task, delayMs);
    }

    public static void postCallback(Object result, ResultCallback callback) {
        runOnMainThread(() -> callback.onResult(result));
    }

    public static void postCallback(Object result, io.bidmachine.util.Callback callback) {
        runOnMainThread(() -> callback.execute(result));
    }
}

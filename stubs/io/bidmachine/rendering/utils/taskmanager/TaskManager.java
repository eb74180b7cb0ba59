package io.bidmachine.rendering.utils.taskmanager;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for BidMachine rendering's task manager: the main-thread Handler that the renderer's
 * tasks are posted to (handler and mainHandler name the same one), so they can be removed again.
 */
public final class TaskManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    private TaskManager() {
    }
}

// Stand-in for the minified name io.bidmachine.core.j (BidMachine not served): where the SDK runs
// its tasks: m on its background executor, l on the main thread, b the main thread's handler.
package io.bidmachine.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class j {
    /** The main thread's handler, for tasks posted with a delay. */
    public static final Handler b = new Handler(Looper.getMainLooper());

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private j() {
    }

    public static void m(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void l(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

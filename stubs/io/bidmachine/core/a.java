// Stand-in for the minified name io.bidmachine.core.a (BidMachine not served): the SDK's task and
// log helpers: a runs a task on the main thread, b runs a named task on a background thread, d and i
// write a message or a failure to the device log.
package io.bidmachine.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class a {
    private static final String TAG = "BidMachine";

    private a() {
    }

    public static void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void b(String name, Runnable task) {
        new Thread(task, name == null || name.isEmpty() ? TAG : name).start();
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}

package io.bidmachine.util.log;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for BidMachine's main-thread runner (minified name): `a(token, task)` runs the task on
 * the main thread, at once when called there, else posted (under the token when one is given).
 */
public class e {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Object token, Runnable task) {
        if (token == null && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else if (token == null) {
            handler.post(task);
        } else {
            handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis());
        }
    }
}

// Stand-in for the minified name io.bidmachine.util.l (BidMachine not served): a runs an action on
// the main thread: at once when called there, else posted to it.
package io.bidmachine.util;

import android.os.Handler;
import android.os.Looper;

public final class l {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private l() {
    }

    public static void a(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}

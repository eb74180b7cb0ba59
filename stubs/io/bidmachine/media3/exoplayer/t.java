// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.t: the player's internal part as its owner reaches it: h_3 the
// handler its messages go to, j the looper it runs on, D whether it was released, u how long a
// release is waited for (ms); w0 waits until a condition holds or the time is up. The stand-in has
// no playback thread of its own: its messages run on the main looper, and message 7 releases it.
package io.bidmachine.media3.exoplayer;

import android.os.Looper;
import android.os.SystemClock;

import java.util.function.Supplier;

public final class t {
    public final Looper j = Looper.getMainLooper();
    public final io.bidmachine.media3.common.util.t h_3 = new io.bidmachine.media3.common.util.t(j, message -> {
        if (message.what == 7) {
            release();
        }
        return true;
    });
    public final long u = 500L;
    public volatile boolean D;

    private synchronized void release() {
        D = true;
        notifyAll();
    }

    /** Waits (at most timeoutMs) until condition holds. */
    public synchronized void w0(Supplier<?> condition, long timeoutMs) {
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        long remaining = timeoutMs;
        while (!Boolean.TRUE.equals(condition.get()) && remaining > 0) {
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            remaining = deadline - SystemClock.elapsedRealtime();
        }
    }
}

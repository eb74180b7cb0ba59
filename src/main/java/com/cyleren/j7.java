package com.cyleren;

import android.net.TrafficStats;

/**
 * Traffic counts: a gives the bytes received (and sent, when asked) by an app's uid, or by the
 * whole device; i is the stream's last stable throughput estimate (kbit/s), 0 until one is made.
 */
public final class j7 {
    public static volatile double i;

    private j7() {
    }

    /** TrafficStats gives -1 where a count is unavailable; that counts as 0. */
    public static long a(int uid, boolean includeSent, boolean wholeDevice) {
        long received = wholeDevice ? TrafficStats.getTotalRxBytes() : TrafficStats.getUidRxBytes(uid);
        long sent = !includeSent ? 0L : wholeDevice ? TrafficStats.getTotalTxBytes() : TrafficStats.getUidTxBytes(uid);
        return Math.max(received, 0L) + Math.max(sent, 0L);
    }
}

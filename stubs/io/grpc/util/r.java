// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.util.r: the outlier detection load balancer as its timer task reads it: i its ticker,
// l the time of the current pass, f the addresses' trackers; h the trackers with at least the
// given number of calls counted.
package io.grpc.util;

import androidx.media3.datasource.m;

import java.util.ArrayList;
import java.util.HashMap;

public final class r {
    /** The current time in nanoseconds. */
    public interface Ticker {
        long p();
    }

    public final Ticker i;
    public final m f;
    public Long l;

    public r(Ticker ticker, m trackers) {
        this.i = ticker;
        this.f = trackers;
    }

    public static ArrayList h(m trackers, Integer minimumCalls) {
        ArrayList result = new ArrayList();
        for (Object tracker : ((HashMap) trackers.c).values()) {
            if (((k) tracker).c() >= minimumCalls) {
                result.add(tracker);
            }
        }
        return result;
    }
}

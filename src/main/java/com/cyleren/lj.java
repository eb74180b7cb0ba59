package com.cyleren;

import android.os.Handler;
import android.os.SystemClock;

/**
 * A stream's throughput meter, polled on handler b while h holds: it counts the traffic of uid e
 * (d: sent bytes too) since f, from the g bytes counted then, and hands each reading to c.
 */
public class lj {
    public final Handler b;
    public final com.tordato.countryradios.screens.home.recents.RecentStationsCallback c;
    public final boolean d;
    public final int e;
    public long f;
    public long g;
    public volatile boolean h;

    public lj(Handler b, com.tordato.countryradios.screens.home.recents.RecentStationsCallback c, int uid, boolean includeSent) {
        this.b = b;
        this.c = c;
        this.e = uid;
        this.d = includeSent;
        this.f = SystemClock.elapsedRealtime();
        this.g = j7.a(uid, includeSent, false);
        this.h = true;
    }
}

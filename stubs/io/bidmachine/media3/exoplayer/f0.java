// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.f0: a player's playback info: a its timeline, b the playing period,
// k the loading period, e the state (1 idle, 2 buffering, 3 ready, 4 ended), l whether it plays when
// ready, n why playback is suppressed (0 not), p whether it sleeps for offload, s the position, q
// the buffered position and r the buffered duration (us).
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.j0;
import io.bidmachine.media3.exoplayer.source.z;

public final class f0 {
    public androidx.media3.common.o0.Timeline<j0> a;
    public z b;
    public z k;
    public int e;
    public boolean l;
    public int n;
    public boolean p;
    public long q;
    public long r;
    public long s;

    public f0(androidx.media3.common.o0.Timeline<j0> timeline, z periodId, int state, boolean playWhenReady) {
        this.a = timeline;
        this.b = periodId;
        this.k = periodId;
        this.e = state;
        this.l = playWhenReady;
    }

    public f0 copy() {
        f0 copy = new f0(a, b, e, l);
        copy.k = k;
        copy.n = n;
        copy.p = p;
        copy.q = q;
        copy.r = r;
        copy.s = s;
        return copy;
    }

    /** This info awake from offload sleep. */
    public f0 a() {
        f0 copy = copy();
        copy.p = false;
        return copy;
    }

    /** This info with another loading period. */
    public f0 c(z loadingPeriodId) {
        f0 copy = copy();
        copy.k = loadingPeriodId;
        return copy;
    }
}

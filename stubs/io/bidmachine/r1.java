// Stand-in (BidMachine not served) for the minified name io.bidmachine.r1: the SDK's init manager as
// its init request's callback reads it: c its event tracker, d the retry task, f the callers still
// waiting, g the listener told the outcome, h the current retry delay (ms, 0 after a success),
// between j and k, i its quality files.
package io.bidmachine;

import android.content.Context;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class r1 {
    public static final long j = 1000L;
    public static final long k = 60000L;

    public final TrackingObject c = new TrackingObject();
    public final Runnable d = new q1(this);
    public final Collection<Object> f = new CopyOnWriteArrayList<>();
    public d2 g;
    public long h;
    public final io.bidmachine.internal.quality.c i;

    public r1(Context context) {
        this.i = new io.bidmachine.internal.quality.c(context);
    }
}

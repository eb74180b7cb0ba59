// Minified ExoPlayer 2 name com.google.android.exoplayer2.source.w (MediaPeriodId): a the period's
// uid, d the window sequence number; b gives the same id for another period uid.
package com.google.android.exoplayer2.source;

public class w {
    public final Object a;
    public final long d;

    public w(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public w b(Object newPeriodUid) {
        return a == null ? (newPeriodUid == null ? this : new w(newPeriodUid, d))
                : (a.equals(newPeriodUid) ? this : new w(newPeriodUid, d));
    }
}

/*
 * Defers delivery of a load-error event: run picks, by kind, which analytics target to reach and
 * which types to cast the stored objects to, then passes the load info, load data, IOException and
 * boolean on unchanged. Every branch needs the slots to hold the types it casts to, so a mismatch
 * fails only when the task runs.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

import java.io.IOException;

public final class b1 implements Runnable {
    public final int a;
    public final Object e;
    public final Object b;
    public final Object f;
    public final Object g;
    public final IOException c;
    public final boolean d;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            // Pair.first must be a non-null Integer, unboxed as the window index; the boolean is
            // passed as the collector's canceled flag.
            case 0:
                ((AnalyticsCollector) ((c1) this.e).b.j).onLoadError(((Integer) ((Pair) this.b).first).intValue(), (androidx.media3.exoplayer.source.d0) ((Pair) this.b).second, (androidx.media3.exoplayer.source.u) this.f, (androidx.media3.exoplayer.source.z) this.g, this.c, this.d);
                return;
            // Kind 1 reaches its collector through the second field of a ListingTypeHelper and
            // passes the index still boxed.
            case 1:
                ((com.google.android.exoplayer2.analytics.f) ((f1) ((ListingTypeHelper) this.e).second).j).d((Integer) ((Pair) this.b).first, (com.google.android.exoplayer2.source.w) ((Pair) this.b).second, (com.google.android.exoplayer2.source.n) this.f, (androidx.media3.exoplayer.rtsp.reader.g) this.g, this.c, this.d);
                return;
            // Kind 2 takes the index and period from the source object's b_3 and c_3 fields
            // instead of a Pair, and calls d on the object held in slot b.
            case 2:
                androidx.compose.runtime.snapshots.a0 source = (androidx.compose.runtime.snapshots.a0) this.e;
                ((com.google.android.exoplayer2.source.a0) this.b).d(source.b_3, (com.google.android.exoplayer2.source.w) source.c_3, (com.google.android.exoplayer2.source.n) this.f, (androidx.media3.exoplayer.rtsp.reader.g) this.g, this.c, this.d);
                return;
            default:
                ((io.bidmachine.media3.exoplayer.analytics.d) ((io.bidmachine.media3.exoplayer.c0) this.e).b.j).q(((Integer) ((Pair) this.b).first).intValue(), (io.bidmachine.media3.exoplayer.source.z) ((Pair) this.b).second, (io.bidmachine.media3.exoplayer.source.r) this.f, (androidx.media3.exoplayer.rtsp.reader.g) this.g, this.c, this.d);
                return;
        }
    }

    /**
     * Fields are assigned once; no type checks happen here, so the casts in run decide whether the
     * task works.
     */
    public b1(Object source, Object info, Object loadEvent, Object loadData, IOException error, boolean flag, int kind) {
        this.a = kind;
        this.e = source;
        this.b = info;
        this.f = loadEvent;
        this.g = loadData;
        this.c = error;
        this.d = flag;
    }
}

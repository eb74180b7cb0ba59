/*
 * Carries one list to listener callbacks: invoke passes the list to the onCues callback for kinds
 * 0, 1 and 3 and only null-checks the listener for kinds 2 and 4; a() forwards its type, key and
 * value together with the same list to aj.a.
 */
package androidx.media3.exoplayer;

import java.util.List;

import p.haeg.ads.ab;
import p.haeg.ads.aj;
import p.haeg.ads.za;

public final class b0 implements androidx.media3.common.util.l, com.google.android.exoplayer2.util.i, io.bidmachine.media3.common.util.i, za {
    public final int a;
    public final List b;

    @Override // p.haeg.w.za
    public void a(ab type, String key, Object value) {
        aj.a(this.b, type, key, value);
    }

    /**
     * The first argument is ignored; only the list and kind are stored.
     */
    public b0(Object unused, List list, int kind) {
        this.a = kind;
        this.b = list;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.a) {
            case 0:
                ((androidx.media3.common.m0) listener).onCues(this.b);
                return;
            case 1:
                ((com.google.android.exoplayer2.i1) listener).onCues(this.b);
                return;
            case 2:
                ((com.google.android.exoplayer2.analytics.c) listener).getClass();
                return;
            case 3:
                ((io.bidmachine.media3.common.e0) listener).onCues(this.b);
                return;
            default:
                ((io.bidmachine.media3.exoplayer.analytics.b) listener).getClass();
                return;
        }
    }

    public b0(List list, int kind) {
        this.a = kind;
        this.b = list;
    }
}

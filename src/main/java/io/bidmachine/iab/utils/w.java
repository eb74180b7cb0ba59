// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.utils.w, written for the
// build (its listener is com.cyleren.nk): an ad's countdown (exoplayer2.upstream.v's default kind
// ticks it) on view a: e its length and f the time gone (ms), b the listener whose controller it
// reports to.
package io.bidmachine.iab.utils;

import android.view.View;

public class w {
    public final View a;
    public final com.cyleren.nk b;
    public final long e;
    public long f;

    public w(View view, com.cyleren.nk listener, long durationMs) {
        this.a = view;
        this.b = listener;
        this.e = durationMs;
    }
}

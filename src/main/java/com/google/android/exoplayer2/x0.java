/*
 * When run, delivers one load event. It takes the listener from the j field of the f1 held in the
 * source's second. It unpacks the window index and period id from the pair, then calls one of the
 * listener's three methods with the load info and media data. The kind in e chooses which method
 * is called.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import androidx.media3.exoplayer.f1;
import androidx.media3.exoplayer.rtsp.reader.g;

import com.google.android.exoplayer2.source.a0;
import com.google.android.exoplayer2.source.n;
import com.google.android.exoplayer2.source.w;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

/**
 * Posts a load event of a playlist source (ListingTypeHelper as its forwarding listener) to the
 * playlist's listener: kind 0 started, 1 completed, 2 canceled.
 */
public final class x0 implements Runnable {
    public final ListingTypeHelper a;
    public final Pair b;
    public final n c;
    public final g d;
    public final int e;

    public x0(ListingTypeHelper source, Pair eventTime, n loadEventInfo, g mediaLoadData, int kind) {
        this.a = source;
        this.b = eventTime;
        this.c = loadEventInfo;
        this.d = mediaLoadData;
        this.e = kind;
    }

    @Override
    public void run() {
        a0 listener = (a0) ((f1) a.second).j;
        // Unboxing needs an Integer here: a null first throws NullPointerException, and another
        // type throws ClassCastException.
        int windowIndex = (Integer) b.first;
        w periodId = (w) b.second;
        switch (e) {
            case 0:
                listener.n(windowIndex, periodId, c, d);
                return;
            case 1:
                listener.m(windowIndex, periodId, c, d);
                return;
            // Every kind other than 0 and 1 lands here, not only 2.
            default:
                listener.s(windowIndex, periodId, c, d);
        }
    }
}

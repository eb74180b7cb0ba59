package com.google.android.exoplayer2;

import android.util.Pair;

import androidx.media3.exoplayer.f1;
import androidx.media3.exoplayer.rtsp.reader.g;

import com.google.android.exoplayer2.source.a0;
import com.google.android.exoplayer2.source.w;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

/**
 * Posts a media data event of a playlist source (ListingTypeHelper as its forwarding listener) to
 * the playlist's listener: kind 0 downstream format changed, 1 upstream data discarded.
 */
public final class z0 implements Runnable {
    public final ListingTypeHelper a;
    public final Pair b;
    public final g c;
    public final int d;

    public z0(ListingTypeHelper source, Pair eventTime, g mediaLoadData, int kind) {
        this.a = source;
        this.b = eventTime;
        this.c = mediaLoadData;
        this.d = kind;
    }

    @Override
    public void run() {
        a0 listener = (a0) ((f1) a.second).j;
        int windowIndex = (Integer) b.first;
        w periodId = (w) b.second;
        if (d == 0) {
            listener.t(windowIndex, periodId, c);
        } else {
            listener.q(windowIndex, periodId, c);
        }
    }
}

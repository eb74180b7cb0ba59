package com.google.android.exoplayer2;

import android.util.Pair;

import androidx.media3.exoplayer.f1;

import com.google.android.exoplayer2.drm.j;
import com.google.android.exoplayer2.source.w;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

/**
 * Posts a DRM event of a playlist source (ListingTypeHelper as its forwarding listener) to the
 * playlist's listener: kind 0 keys loaded, 1 keys removed, 2 keys restored.
 */
public final class y0 implements Runnable {
    public final ListingTypeHelper a;
    public final Pair b;
    public final int c;

    public y0(ListingTypeHelper source, Pair eventTime, int kind) {
        this.a = source;
        this.b = eventTime;
        this.c = kind;
    }

    @Override
    public void run() {
        j listener = (j) ((f1) a.second).j;
        int windowIndex = (Integer) b.first;
        w periodId = (w) b.second;
        switch (c) {
            case 0:
                listener.g(windowIndex, periodId);
                return;
            case 1:
                listener.r(windowIndex, periodId);
                return;
            default:
                listener.j(windowIndex, periodId);
        }
    }
}

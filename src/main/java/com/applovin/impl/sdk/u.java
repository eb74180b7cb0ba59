package com.applovin.impl.sdk;

import android.util.Pair;

import androidx.media3.exoplayer.f1;

import com.google.android.exoplayer2.drm.j;
import com.google.android.exoplayer2.source.w;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

/**
 * Runnables R8 merged under one name; c selects the body. 16: a DRM session manager error of a
 * playlist source (ListingTypeHelper as its forwarding listener) posted to the playlist's listener.
 * Other selectors have no body written yet.
 */
public final class u implements Runnable {
    public final Object a;
    public final Object b;
    public final Object d;
    public final int c;

    public u(Object source, Object first, Object second, int kind) {
        this.a = source;
        this.b = first;
        this.d = second;
        this.c = kind;
    }

    @Override
    public void run() {
        if (c == 16) {
            Pair eventTime = (Pair) b;
            ((j) ((f1) ((ListingTypeHelper) a).second).j).o((Integer) eventTime.first, (w) eventTime.second, (Exception) d);
            return;
        }
        throw new UnsupportedOperationException("com.applovin.impl.sdk.u selector " + c);
    }
}

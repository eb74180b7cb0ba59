package com.google.android.exoplayer2.util;

/**
 * Holds a track index and an adaptive flag; the track count argument is not kept.
 */
public final class o {
    public final boolean b;
    public final int a;

    public o(int trackCount, int trackIndex, boolean isAdaptive) {
        this.a = trackIndex;
        this.b = isAdaptive;
    }
}

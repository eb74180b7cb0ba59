// Minified ExoPlayer 2 name com.google.android.exoplayer2.decoder.c (DecoderCounters): the counts a
// renderer keeps, taken from the served DecoderCounters (f skipped, h dropped output buffers).
package com.google.android.exoplayer2.decoder;

public final class c {
    public final int f;
    public final int h;

    public c(DecoderCounters counters) {
        this.f = counters.skippedOutputBufferCount;
        this.h = counters.droppedBufferCount;
    }
}

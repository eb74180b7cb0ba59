package com.garlano.mytunerlib.helpers;

/**
 * A drawable's bytes for Glide (kind 9): a bitmap drawable goes through the bitmap transcoder, a
 * GIF drawable through the GIF one; the bitmap pool is kept for drawables to draw into a bitmap.
 */
public final class CompositeTranscoder {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;
    public final int kind;

    public CompositeTranscoder(Object bitmapPool, Object bitmapTranscoder, Object gifTranscoder, int kind) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
        this.kind = kind;
    }
}

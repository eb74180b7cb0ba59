// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.m (the app's own Glide): the downsampler the bitmap decoders share:
// the header parsers, display metrics, bitmap pool and array pool it is made with.
package com.bumptech.glide.load.resource.bitmap;

public final class m {
    public final java.util.List<?> a;
    public final android.util.DisplayMetrics b;
    public final Object c;
    public final Object d;

    public m(java.util.List<?> parsers, android.util.DisplayMetrics metrics, Object bitmapPool, Object arrayPool) {
        this.a = parsers;
        this.b = metrics;
        this.c = bitmapPool;
        this.d = arrayPool;
    }
}

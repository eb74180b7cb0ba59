// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.a (the app's own Glide): bitmap decoders made of two parts: a stream
// decoder (kind 2: downsampler and array pool), a drawable's bitmap (kind 1: drawable decoder and
// bitmap pool), or a BitmapDrawable decoder (resources over a bitmap decoder, kind -1).
package com.bumptech.glide.load.resource.bitmap;

public final class a implements com.bumptech.glide.load.k {
    public final int a;
    public final Object b;
    public final Object c;

    public a(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    public a(android.content.res.Resources resources, Object decoder) {
        this(-1, resources, decoder);
    }
}

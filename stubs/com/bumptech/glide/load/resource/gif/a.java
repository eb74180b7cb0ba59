// Stand-in for the minified Glide name com.bumptech.glide.load.resource.gif.a (the app's own Glide): the GIF decoder from a ByteBuffer: the
// context, header parsers, bitmap pool and array pool it is made with.
package com.bumptech.glide.load.resource.gif;

public final class a implements com.bumptech.glide.load.k {
    public final android.content.Context a;
    public final java.util.List<?> b;
    public final Object c;
    public final Object d;

    public a(android.content.Context context, java.util.List<?> parsers, Object bitmapPool, Object arrayPool) {
        this.a = context;
        this.b = parsers;
        this.c = bitmapPool;
        this.d = arrayPool;
    }
}

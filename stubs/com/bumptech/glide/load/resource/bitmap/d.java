// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.d (the app's own Glide): bitmap decoders over one source (kind 0 a
// ByteBuffer and 1 a file descriptor through the downsampler, 2 a GIF frame from the bitmap pool).
package com.bumptech.glide.load.resource.bitmap;

public final class d implements com.bumptech.glide.load.k {
    public final Object a;
    public final int b;

    public d(Object source, int kind) {
        this.a = source;
        this.b = kind;
    }
}

// Stand-in for the minified Glide name com.bumptech.glide.load.resource.drawable.b (the app's own Glide): the animated drawable decoders over c (kind 0
// from a ByteBuffer, 1 from a stream).
package com.bumptech.glide.load.resource.drawable;

public final class b implements com.bumptech.glide.load.k {
    public final c a;
    public final int b;

    public b(c decoder, int kind) {
        this.a = decoder;
        this.b = kind;
    }
}

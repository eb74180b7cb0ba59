// Stand-in for the minified Glide name com.bumptech.glide.load.resource.gif.i (the app's own Glide): the GIF decoder from a stream: the header
// parsers, the ByteBuffer GIF decoder it hands on to, and the array pool.
package com.bumptech.glide.load.resource.gif;

public final class i implements com.bumptech.glide.load.k {
    public final java.util.List<?> a;
    public final Object b;
    public final Object c;

    public i(java.util.List<?> parsers, Object byteBufferDecoder, Object arrayPool) {
        this.a = parsers;
        this.b = byteBufferDecoder;
        this.c = arrayPool;
    }
}

// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.z (the app's own Glide): the video frame decoder: the bitmap pool and
// the initializer that opens its source.
package com.bumptech.glide.load.resource.bitmap;

public final class z implements com.bumptech.glide.load.k {
    public final Object a;
    public final Object b;

    public z(Object bitmapPool, Object initializer) {
        this.a = bitmapPool;
        this.b = initializer;
    }
}

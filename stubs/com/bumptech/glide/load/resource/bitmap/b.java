// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.b (the app's own Glide): the bitmap encoder over the array pool.
package com.bumptech.glide.load.resource.bitmap;

public final class b {
    public final Object a;

    public b(Object arrayPool) {
        this.a = arrayPool;
    }
}

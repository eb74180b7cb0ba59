// Stand-in for the minified Glide name com.bumptech.glide.load.resource.drawable.c (the app's own Glide): the animated image decoder (API 28+): the
// header parsers and the array pool.
package com.bumptech.glide.load.resource.drawable;

public final class c {
    public final java.util.List<?> a;
    public final Object b;

    public c(java.util.List<?> parsers, Object arrayPool) {
        this.a = parsers;
        this.b = arrayPool;
    }
}

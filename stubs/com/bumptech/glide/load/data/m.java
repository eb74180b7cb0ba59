// Stand-in for the minified Glide name com.bumptech.glide.load.data.m (the app's own Glide): the stream rewinder factory over the array
// pool.
package com.bumptech.glide.load.data;

public final class m {
    public final Object a;

    public m(Object arrayPool) {
        this.a = arrayPool;
    }
}

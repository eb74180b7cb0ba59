// Stand-in for the minified Glide name com.bumptech.glide.load.model.a0 (the app's own Glide): the resource loader factories over resources
// (kind 0: asset file descriptors).
package com.bumptech.glide.load.model;

public final class a0 {
    public final Object a;
    public final int b;

    public a0(Object source, int kind) {
        this.a = source;
        this.b = kind;
    }
}

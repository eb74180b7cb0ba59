// Stand-in for the minified Glide name com.bumptech.glide.load.model.h (the app's own Glide): the file loader factory over an opener
// (kind 8).
package com.bumptech.glide.load.model;

public final class h {
    public final Object a;
    public final int b;

    public h(Object opener, int kind) {
        this.a = opener;
        this.b = kind;
    }
}

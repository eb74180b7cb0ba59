// Stand-in for the minified Glide name com.bumptech.glide.load.model.c0 (the app's own Glide): the model loader factories and encoders made
// from a kind alone (ByteBuffer and byte array sources, file openers, string and URI loaders);
// b is the pass-through factory.
package com.bumptech.glide.load.model;

public final class c0 {
    public static final c0 b = new c0(0);

    public final int a;

    public c0(int kind) {
        this.a = kind;
    }
}

// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.w (the app's own Glide): the pass-through decoders (kind 0 a bitmap,
// 1 a drawable, 2 a file).
package com.bumptech.glide.load.resource.bitmap;

public final class w implements com.bumptech.glide.load.k {
    public final int a;

    public w(int kind) {
        this.a = kind;
    }
}

// Stand-in for the minified Glide name com.bumptech.glide.load.resource.transcode.c (the app's own Glide): transcoders by kind (1: a GIF
// drawable's bytes).
package com.bumptech.glide.load.resource.transcode;

public final class c {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }
}

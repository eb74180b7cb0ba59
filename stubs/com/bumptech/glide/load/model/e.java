// Stand-in for the minified Glide name com.bumptech.glide.load.model.e (the app's own Glide): the
// resource loader factories of a context (kind 0: a resource id's stream, 1: a resource URI's
// stream).
package com.bumptech.glide.load.model;

public final class e {
    public final android.content.Context a;
    public final int b;

    public e(android.content.Context context, int kind) {
        this.a = context;
        this.b = kind;
    }
}

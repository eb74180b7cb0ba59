// Stand-in for the minified Glide name com.bumptech.glide.load.model.n (the app's own Glide): the media store file loader factory of a
// context.
package com.bumptech.glide.load.model;

public final class n {
    public final android.content.Context a;

    public n(android.content.Context context) {
        this.a = context;
    }
}

// Stand-in for the minified Glide name com.bumptech.glide.load.resource.drawable.e (the app's own Glide): the resource drawable decoder of a context.
package com.bumptech.glide.load.resource.drawable;

public final class e implements com.bumptech.glide.load.k {
    public final android.content.Context a;

    public e(android.content.Context context) {
        this.a = context;
    }
}

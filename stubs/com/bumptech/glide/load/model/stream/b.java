// Stand-in for the minified Glide name com.bumptech.glide.load.model.stream.b (the app's own Glide): the media store URI loader factory
// (API 29+) for one data class.
package com.bumptech.glide.load.model.stream;

public final class b {
    public final android.content.Context a;
    public final Class<?> b;

    public b(android.content.Context context, Class<?> dataClass) {
        this.a = context;
        this.b = dataClass;
    }
}

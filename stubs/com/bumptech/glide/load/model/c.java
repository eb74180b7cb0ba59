// Stand-in for the minified Glide name com.bumptech.glide.load.model.c (the app's own Glide): the
// model loader that a loader factory of c0 builds, made of that factory and a kind; the code only
// builds and hands loaders on.
package com.bumptech.glide.load.model;

public final class c implements t<Object, Object> {
    public final c0 a;
    public final int b;

    public c(c0 factory, int kind) {
        this.a = factory;
        this.b = kind;
    }
}

// Minified Glide name com.bumptech.glide.provider.c (a registry entry): a the type it takes, b the
// type it gives.
package com.bumptech.glide.provider;

public class c<T, R> {
    public final Class<T> a;
    public final Class<R> b;

    public c(Class<T> from, Class<R> to) {
        this.a = from;
        this.b = to;
    }
}

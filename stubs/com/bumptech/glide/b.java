// Stand-in for the minified Glide name com.bumptech.glide.b (the app's own R8-built Glide, not the
// served one): the parts its registry set-up reads: a the bitmap pool, d_3 the array pool, c the
// Glide context (its application context and g the experiments, whose map b holds the enabled ones).
package com.bumptech.glide;

import android.content.ContextWrapper;

import java.util.Map;

public final class b {
    public final Object a;
    public final Object d_3;
    public final Context c;

    public b(Object bitmapPool, Object arrayPool, Context context) {
        this.a = bitmapPool;
        this.d_3 = arrayPool;
        this.c = context;
    }

    /** The Glide context: the application context and the experiments. */
    public static final class Context extends ContextWrapper {
        public final Experiments g;

        public Context(android.content.Context base, Experiments experiments) {
            super(base);
            this.g = experiments;
        }
    }

    /** The enabled experiments, by their class. */
    public static final class Experiments {
        public final Map<Class<?>, Object> b;

        public Experiments(Map<Class<?>, Object> enabled) {
            this.b = enabled;
        }
    }
}

// Minified Glide name com.bumptech.glide.load.model.b: a model loader built from an AssetManager and
// the fetcher factory (kind 0), or from Resources and the URI loader it hands resource ids on to.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class b implements t<Object, Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public b(int kind, AssetManager assets, a factory) {
        this.a = kind;
        this.b = assets;
        this.c = factory;
    }

    public b(Resources resources, t<?, ?> uriLoader) {
        this.a = -1;
        this.b = resources;
        this.c = uriLoader;
    }
}

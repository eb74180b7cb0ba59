// Minified Glide name com.bumptech.glide.load.model.stream.a: a model loader that loads a model as
// a stream through the loader it wraps.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.model.t;

public class a implements t<Object, Object> {
    public final Object loader;

    public a(Object loader) {
        this.loader = loader;
    }
}

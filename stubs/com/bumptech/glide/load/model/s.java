// Minified Glide name com.bumptech.glide.load.model.s (ModelLoader.LoadData): a its source key, c the
// fetcher that loads its data.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.data.e;
import com.bumptech.glide.load.f;

public class s<Data> {
    public final f a;
    public final e c;

    public s(f sourceKey, e fetcher) {
        this.a = sourceKey;
        this.c = fetcher;
    }
}

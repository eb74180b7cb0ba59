// Stand-in for the minified Glide name com.bumptech.glide.load.model.q (the app's own Glide): a
// model loader's cache of models of a given size, the served LruCache.
package com.bumptech.glide.load.model;

import com.bumptech.glide.util.LruCache;

public class q extends LruCache<Object, Object> {
    public q(long size) {
        super(size);
    }
}

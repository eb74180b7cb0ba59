// Minified Glide name com.bumptech.glide.load.engine.i: a decode job, made by its pool's factory
// from the disk cache provider and the pool it returns to.
package com.bumptech.glide.load.engine;

public class i {
    public final l diskCacheProvider;
    public final Object pool;

    public i(l diskCacheProvider, Object pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}

// Minified Glide name com.bumptech.glide.util.pool.a: the factory a FactoryPools pool calls to
// make a new instance when it has none to reuse.
package com.bumptech.glide.util.pool;

public interface a {
    Object create();
}

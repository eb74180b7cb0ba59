// Minified Glide name com.bumptech.glide.util.pool.d (FactoryPools): a makes a thread-safe pool of
// the given size whose factory makes an instance when none is free.
package com.bumptech.glide.util.pool;

import com.garlano.mytunerlib.pool.Pool;

public final class d {
    private d() {
    }

    public static Pool a(int size, a factory) {
        return new Pool(size, factory);
    }
}

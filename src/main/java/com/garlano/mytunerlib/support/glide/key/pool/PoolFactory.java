package com.garlano.mytunerlib.support.glide.key.pool;

import com.bumptech.glide.util.pool.a;

/** The factories of the image loader's pools; [kind] 5 makes the digest containers of the safe-key generator. */
public final class PoolFactory implements a {
    private final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind == 5) {
            return new com.bumptech.glide.load.engine.cache.f();
        }
        throw new UnsupportedOperationException("PoolFactory kind " + kind);
    }
}

package com.garlano.mytunerlib.pool;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.a;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.DefaultAudioSink;

/**
 * Two uses under one name: a thread-safe object pool (acquire, release) whose factory makes an
 * instance when none is free, and the player's audio processor chain made from its processors.
 */
public class Pool extends DefaultAudioSink.DefaultAudioProcessorChain {
    private final Pools.SynchronizedPool<Object> pool;
    private final a factory;

    public Pool(AudioProcessor[] processors) {
        super(processors);
        this.pool = null;
        this.factory = null;
    }

    public Pool(int size, a factory) {
        super();
        this.pool = new Pools.SynchronizedPool<>(size);
        this.factory = factory;
    }

    public Object acquire() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    public boolean release(Object instance) {
        return pool.release(instance);
    }
}

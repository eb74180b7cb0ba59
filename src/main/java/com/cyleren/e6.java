package com.cyleren;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The HTTP download phase's threads: each reads from its target D until the time is up (L set),
 * the byte limit is reached (M set) or the phase stops; j counts the bytes read. I is the
 * registry of running test threads.
 */
public class e6 extends p5 {
    public final w9 D;
    public final i9 I;
    public final AtomicBoolean L = new AtomicBoolean(false);
    public final AtomicBoolean M = new AtomicBoolean(false);

    public e6(int threads, long durationMs, long byteLimit, w9 target, i9 threadRegistry) {
        super(threads, durationMs, byteLimit);
        this.D = target;
        this.I = threadRegistry;
    }

    public static void j(e6 transfer, int read) {
        transfer.bytes.addAndGet(read);
    }
}

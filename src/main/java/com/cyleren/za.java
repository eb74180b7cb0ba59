package com.cyleren;

/**
 * The traffic sampler's setup: a the app's traffic counters, b the pause between samples (ms),
 * d the holder whose b is the collector (a bd) the samples go to.
 */
public class za {
    public final androidx.compose.animation.core.e1 a;
    public final long b;
    public final i9 d;

    public za(androidx.compose.animation.core.e1 a, long b, i9 d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}

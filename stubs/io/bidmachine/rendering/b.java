package io.bidmachine.rendering;

import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.internal.e;

/**
 * Stand-in for BidMachine rendering's start (minified name): `a` is set once rendering has
 * started, `a(settings)` starts it with the settings of `internal.e` (the first call's settings
 * stay), `b` holds them for the renderers. No ad is rendered by the stand-in.
 */
public final class b {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static volatile e b;

    private b() {
    }

    public static e a(e settings) {
        if (a.compareAndSet(false, true)) {
            b = settings;
        }
        return b;
    }
}

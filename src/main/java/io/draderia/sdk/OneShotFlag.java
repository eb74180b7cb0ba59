package io.draderia.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag that is set at most once until reset. {@link #trySet()} returns
 * true only for the caller that actually set it.
 */
public final class OneShotFlag {
    private final AtomicBoolean flag = new AtomicBoolean(false);

    public final boolean isSet() {
        return flag.get();
    }

    public final void reset() {
        flag.set(false);
    }

    public final boolean trySet() {
        // compareAndSet lets exactly one of several racing callers win until reset is called.
        return flag.compareAndSet(false, true);
    }
}

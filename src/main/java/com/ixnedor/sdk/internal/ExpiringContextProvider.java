package com.ixnedor.sdk.internal;

import android.content.Context;

// Written from its caller (no source file holds it): a value read through the context
// and kept for a time to live, as InstallIdProvider extends it: how it loads (force skips what is
// stored) and the empty value that stands for none.
public abstract class ExpiringContextProvider {
    protected final Context context;
    protected final long ttlMillis;

    protected ExpiringContextProvider(Context context, long ttlMillis) {
        this.context = context;
        this.ttlMillis = ttlMillis;
    }

    public abstract Object load(boolean force);

    public abstract Object createEmpty();
}

package com.garlano.mytunerlib.model.lazy;

import com.garlano.mytunerlib.core.ResultRepository;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.alarmsync.SyncRepository;

import kotlin.s;

public final class LazyHolder {
    public final SecureStorage host;
    public final SyncRepository loader;
    public final s lazy;
    public volatile ResultRepository cachedValue;

    public LazyHolder(final SecureStorage host, final SyncRepository loader) {
        this.host = host;
        this.loader = loader;
        final androidx.activity.compose.a createdResource = new androidx.activity.compose.a(this, 26);
        lazy = new s(createdResource);
    }
}

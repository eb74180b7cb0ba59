// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.f:
// the event store's size (a) and its limit (b), in bytes.
package com.google.android.datatransport.runtime.firebase.transport;

public final class f {
    public final long a;
    public final long b;

    public f(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}

// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.a:
// the event store's limits: its size (a, bytes), the batch it loads (b), how long a critical
// section waits for the database (c, ms), how old an event may grow before it is dropped (d, ms)
// and the largest payload kept in the events row itself (e, bytes); f is the store's default.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    public static final a f = new a(10L * 1024 * 1024, 200, 10_000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public final long a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public a(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.b = loadBatchSize;
        this.c = criticalSectionEnterTimeoutMs;
        this.d = eventCleanUpAge;
        this.e = maxBlobByteSizePerRow;
    }
}

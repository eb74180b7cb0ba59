// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.g:
// the time window of the client metrics (start a, end b, wall time in ms).
package com.google.android.datatransport.runtime.firebase.transport;

public final class g {
    public final long a;
    public final long b;

    public g(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}

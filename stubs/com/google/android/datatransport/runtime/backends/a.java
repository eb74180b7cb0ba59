// Stand-in for the minified name com.google.android.datatransport.runtime.backends.a: what a
// backend answered for one batch: status (a: 1 ok, 2 transient error, 3 fatal error, 4 invalid
// payload) and the wait the server asked for before the next request (b, ms; -1 for none).
package com.google.android.datatransport.runtime.backends;

public final class a {
    public final int a;
    public final long b;

    public a(int status, long nextRequestWaitMillis) {
        this.a = status;
        this.b = nextRequestWaitMillis;
    }
}

// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.d:
// how many events (a) were dropped for one reason (b).
package com.google.android.datatransport.runtime.firebase.transport;

public final class d {
    public final long a;
    public final c b;

    public d(long eventsDroppedCount, c reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}

// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.b:
// an event as the store keeps it: its row id (a), where it goes (b) and the event (c).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.i;
import com.google.android.datatransport.runtime.j;

public final class b {
    public final long a;
    public final j b;
    public final i c;

    public b(long id, j transportContext, i event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}

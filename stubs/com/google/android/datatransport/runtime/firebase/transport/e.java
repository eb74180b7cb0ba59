// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.e:
// the dropped events of one log source (a), by reason (b). c is the size a new list starts with.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class e {
    public static final int c = 0;

    public final String a;
    public final List<d> b;

    public e(String logSource, List<d> logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}

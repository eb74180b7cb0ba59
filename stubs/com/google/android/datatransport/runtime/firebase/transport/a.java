// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.a:
// the client metrics the uploader adds to a batch: time window (a), dropped events per log source
// (b), store size (c) and the app's namespace (d); e has none of them.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.Collections;
import java.util.List;

public final class a {
    public static final a e = new a(null, Collections.<e>emptyList(), null, "");

    public final g a;
    public final List<e> b;
    public final b c;
    public final String d;

    public a(g window, List<e> logSourceMetrics, b globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}

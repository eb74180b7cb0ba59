// Stand-in for the minified name com.google.android.datatransport.cct.internal.u: the log request
// of one log source (a number, d, or a name, e) with its events (f).
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class u {
    public final long a;
    public final long b;
    public final o c;
    public final Integer d;
    public final String e;
    public final List<t> f;

    public u(long requestTimeMs, long requestUptimeMs, o clientInfo, Integer logSource,
            String logSourceName, List<t> logEvents) {
        this.a = requestTimeMs;
        this.b = requestUptimeMs;
        this.c = clientInfo;
        this.d = logSource;
        this.e = logSourceName;
        this.f = logEvents;
    }
}

// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.th (ad quality SDK not
// served): e the time an event payload is stamped with (milliseconds since the epoch).
package com.ironsource.adqualitysdk.sdk.resolver;

public final class th {
    private th() {
    }

    public static long e() {
        return System.currentTimeMillis();
    }
}

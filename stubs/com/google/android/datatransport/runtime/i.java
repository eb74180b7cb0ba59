// Stand-in for the minified name com.google.android.datatransport.runtime.i: one event of the
// transport as the uploader reads it: transport name (a), code (b), payload (c), event time (d),
// uptime (e), metadata (f), product id (g), pseudonymous id (h), experiment ids in clear (i) and
// encrypted (j). a(key) and b(key) read a metadata entry as text ("" when absent) and as a number
// (0 when absent).
package com.google.android.datatransport.runtime;

import java.util.Map;

public final class i {
    public final String a;
    public final Integer b;
    public final m c;
    public final long d;
    public final long e;
    public final Map<String, String> f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    public i(String transportName, Integer code, m payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata, Integer productId, String pseudonymousId,
            byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
        this.g = productId;
        this.h = pseudonymousId;
        this.i = experimentIdsClear;
        this.j = experimentIdsEncrypted;
    }

    public String a(String key) {
        String value = f.get(key);
        return value == null ? "" : value;
    }

    public int b(String key) {
        String value = f.get(key);
        return value == null ? 0 : Integer.valueOf(value);
    }
}

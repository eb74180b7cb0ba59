// Stand-in for the minified name androidx.compose.runtime.internal.o (the app's R8 gave the name to
// the transport library's event builder; kind 2 is that role): set the transport name (e), payload
// (b), event time (c), uptime (d), metadata (g) and the optional code (f), product id (h),
// pseudonymous id (i) and experiment ids (j clear, k encrypted); c() builds the event and throws
// IllegalStateException naming any required part that is missing.
package androidx.compose.runtime.internal;

import com.google.android.datatransport.runtime.i;
import com.google.android.datatransport.runtime.m;
import java.util.Map;

public final class o {
    public final int a;
    public m b;
    public Long c;
    public Long d;
    public String e;
    public Integer f;
    public Map<String, String> g;
    public Integer h;
    public String i;
    public byte[] j;
    public byte[] k;

    public o(int kind) {
        this.a = kind;
    }

    public i c() {
        String missing = "";
        if (e == null) missing += " transportName";
        if (b == null) missing += " encodedPayload";
        if (c == null) missing += " eventMillis";
        if (d == null) missing += " uptimeMillis";
        if (g == null) missing += " autoMetadata";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new i(e, f, b, c, d, g, h, i, j, k);
    }
}

// Stand-in for the minified name kotlin.collections.a0: a0.a is the empty map, the served one
// (DeviceReportLambda's request headers, EndCoreSessionState's missing SIM info).
package kotlin.collections;

import java.util.Map;

public final class a0 {
    private a0() {
    }

    public static final Map<Object, Object> a = MapsKt.emptyMap();
}

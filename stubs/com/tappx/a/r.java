// Stand-in for the minified name com.tappx.a.r (Tappx not served): the SDK's tracking calls: a
// queues a URL with its parameters, b sends what is queued. No ad server runs here, so sending
// drops them.
package com.tappx.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class r {
    private final List<Object[]> queued = new ArrayList<>();

    public static void a(r tracker, String url, Map params) {
        synchronized (tracker.queued) {
            tracker.queued.add(new Object[]{url, params});
        }
    }

    public static void b(r tracker) {
        synchronized (tracker.queued) {
            tracker.queued.clear();
        }
    }
}

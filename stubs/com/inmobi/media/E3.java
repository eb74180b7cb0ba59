// Stand-in (the InMobi ad SDK, not served; ad services are not rebuilt) for the minified name
// com.inmobi.media.E3: a keeps the last SDK event (N2) it is handed.
package com.inmobi.media;

public final class E3 {
    public static volatile N2 lastEvent;

    private E3() {
    }

    public static kotlin.Unit a(N2 event) {
        lastEvent = event;
        return kotlin.Unit.INSTANCE;
    }
}

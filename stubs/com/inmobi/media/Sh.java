// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.Sh:
// a(items, item) adds an item (u4) to the set it is handed. No ads are served here.
package com.inmobi.media;

public final class Sh {
    private Sh() {
    }

    @SuppressWarnings("unchecked")
    public static kotlin.Unit a(java.util.Set items, u4 item) {
        items.add(item);
        return kotlin.Unit.INSTANCE;
    }
}

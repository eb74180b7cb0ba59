// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.Kc:
// a(count, event) counts an SDK event (N2) in the one-element array it is handed. No ads are served here.
package com.inmobi.media;

public final class Kc {
    private Kc() {
    }

    public static kotlin.Unit a(int[] count, N2 event) {
        count[0]++;
        return kotlin.Unit.INSTANCE;
    }
}

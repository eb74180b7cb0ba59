// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.Ek:
// an SDK object that is handed the SDK's events (N2); a(owner, event) keeps the last one on the owner. No ads are served here.
package com.inmobi.media;

public class Ek {
    public N2 last;

    public static kotlin.Unit a(Ek owner, N2 event) {
        owner.last = event;
        return kotlin.Unit.INSTANCE;
    }
}

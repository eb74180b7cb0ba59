// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.Z:
// an SDK object that is handed a W; a(owner, value) keeps the last one on the owner. No ads are served here.
package com.inmobi.media;

public class Z {
    public W last;

    public static kotlin.Unit a(Z owner, W value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}

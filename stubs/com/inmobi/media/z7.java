// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.z7:
// a(owner, value) hands an xi to a Tf, which keeps it. No ads are served here.
package com.inmobi.media;

public final class z7 {
    private z7() {
    }

    public static kotlin.Unit a(Tf owner, xi value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}

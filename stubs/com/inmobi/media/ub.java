// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.ub:
// a(owner, value) hands a W to a vb, which keeps it. No ads are served here.
package com.inmobi.media;

public final class ub {
    private ub() {
    }

    public static kotlin.Unit a(vb owner, W value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}

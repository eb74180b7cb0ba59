// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.qe:
// a(owner, value) hands a short value to an He, which keeps it. No ads are served here.
package com.inmobi.media;

public final class qe {
    private qe() {
    }

    public static kotlin.Unit a(He owner, Short value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}

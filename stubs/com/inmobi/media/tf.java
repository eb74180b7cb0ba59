// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.tf:
// an SDK object that is handed a failure; a(owner, error) keeps the last one on the owner. No ads are served here.
package com.inmobi.media;

public class tf {
    public Throwable last;

    public static kotlin.Unit a(tf owner, Throwable error) {
        owner.last = error;
        return kotlin.Unit.INSTANCE;
    }
}

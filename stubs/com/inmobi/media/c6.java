// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.c6:
// an SDK object that is handed a string; a(owner, text) keeps the last one on the owner. No ads are served here.
package com.inmobi.media;

public class c6 {
    public String last;

    public static kotlin.Unit a(c6 owner, String text) {
        owner.last = text;
        return kotlin.Unit.INSTANCE;
    }
}

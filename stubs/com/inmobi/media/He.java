// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.He: an SDK object that keeps the last short value qe.a hands it.
package com.inmobi.media;

public class He {
    public Short last;
}

// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.vb: an SDK object that keeps the last W that ub.a hands it.
package com.inmobi.media;

public class vb {
    public W last;
}

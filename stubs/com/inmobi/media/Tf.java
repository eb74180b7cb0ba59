// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.Tf: an SDK object that keeps the last xi that z7.a hands it.
package com.inmobi.media;

public class Tf {
    public xi last;
}

// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.W: a value the SDK hands to Z and vb.
package com.inmobi.media;

public class W {
}

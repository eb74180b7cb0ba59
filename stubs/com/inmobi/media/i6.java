// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.i6: a value the SDK hands to e2 and va.
package com.inmobi.media;

public class i6 {
}

// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.u4: an item the SDK adds to a set.
package com.inmobi.media;

public class u4 {
}

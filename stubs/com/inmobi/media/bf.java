// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.bf: a value the SDK hands to Ha.
package com.inmobi.media;

public class bf {
}

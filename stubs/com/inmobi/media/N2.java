// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.N2: an event of
// the SDK that E3 is handed.
package com.inmobi.media;

public class N2 {
}

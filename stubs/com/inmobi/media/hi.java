// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.hi: the value M0's
// delayed step is handed.
package com.inmobi.media;

public class hi {
}

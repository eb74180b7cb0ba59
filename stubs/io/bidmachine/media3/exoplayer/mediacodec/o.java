// Stand-in for the minified name io.bidmachine.media3.exoplayer.mediacodec.o (BidMachine's media3
// copy, not served): b the MIME type a decoder of another type may also play a format as (Dolby
// Vision as HEVC or AVC), or null.
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.n;

public final class o {
    private o() {
    }

    public static String b(n format) {
        return "video/dolby-vision".equals(format.n) ? "video/hevc" : null;
    }
}

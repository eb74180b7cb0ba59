// Stand-in for the minified name io.bidmachine.media3.exoplayer.mediacodec.i (BidMachine's media3
// copy, not served): a decoder: b_3 the MIME type it decodes; c whether it plays a format, d whether
// it can switch to the format without a new decoder (both: the format is of its type).
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.n;

public class i {
    public final String b_3;

    public i(String mimeType) {
        this.b_3 = mimeType;
    }

    public boolean c(n format, boolean checkPerformance) {
        return b_3.equals(format.n) || b_3.equals(o.b(format));
    }

    public boolean d(n format) {
        return c(format, false);
    }
}

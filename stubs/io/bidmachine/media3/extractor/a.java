// Stand-in for the minified name io.bidmachine.media3.extractor.a (BidMachine's media3 copy, not
// served): d hands a caption sample (its bytes at a time) to each of the caption tracks' outputs.
package io.bidmachine.media3.extractor;

import io.bidmachine.media3.common.util.p_2;

public final class a {
    private a() {
    }

    public static void d(long timeUs, p_2 data, z[] outputs) {
        for (z output : outputs) {
            if (output != null) {
                output.e(timeUs, data.a_3);
            }
        }
    }
}

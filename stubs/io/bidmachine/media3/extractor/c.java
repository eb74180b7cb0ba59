// Stand-in for the minified name io.bidmachine.media3.extractor.c (BidMachine's media3 copy, not served): takes a sample's data at a time.
package io.bidmachine.media3.extractor;

import io.bidmachine.media3.common.util.p_2;

public interface c {
    void a(long timeUs, p_2 data);
}

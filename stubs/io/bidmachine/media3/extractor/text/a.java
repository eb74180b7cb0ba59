// Stand-in for the minified name io.bidmachine.media3.extractor.text.a (BidMachine's media3 copy,
// not served): cues with their time: a the cues, b the start and c the duration (microseconds).
package io.bidmachine.media3.extractor.text;

import com.google.common.collect.j0;

public class a {
    public final j0 a;
    public final long b;
    public final long c;

    public a(j0 cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}

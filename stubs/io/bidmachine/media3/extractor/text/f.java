// Stand-in for the minified name io.bidmachine.media3.extractor.text.f (BidMachine's media3 copy,
// not served): cues encoded as bytes, with their start time.
package io.bidmachine.media3.extractor.text;

public class f {
    public final long a;
    public final byte[] b;

    public f(long startTimeUs, byte[] data) {
        this.a = startTimeUs;
        this.b = data;
    }
}

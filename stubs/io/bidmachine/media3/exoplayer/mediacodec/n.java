// Stand-in for the minified name io.bidmachine.media3.exoplayer.mediacodec.n (BidMachine's media3 copy, not served): scores a codec for a format (0: unfit).
package io.bidmachine.media3.exoplayer.mediacodec;

public interface n {
    int d(Object codecInfo);
}

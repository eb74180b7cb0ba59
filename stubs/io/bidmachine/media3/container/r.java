// Stand-in for the minified name io.bidmachine.media3.container.r (BidMachine's media3 copy, not served): maps a time to a position in the stream.
package io.bidmachine.media3.container;

public interface r {
    long c(long timeUs);
}

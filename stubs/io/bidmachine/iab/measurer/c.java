// Stand-in for the minified name io.bidmachine.iab.measurer.c (BidMachine not served): a VAST or
// MRAID ad's measurer, told the ad's events (p0).
package io.bidmachine.iab.measurer;

public interface c {
    void p0(io.bidmachine.iab.b event);
}

// Stand-in for the minified name io.bidmachine.media3.exoplayer.trackselection.h (BidMachine's
// media3 copy, not served): the parameters tracks are selected by.
package io.bidmachine.media3.exoplayer.trackselection;

public class h {
}

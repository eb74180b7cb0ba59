// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.measurer.a: an MRAID
// controller's measurer, told the ad's events (p0) as measurer c is.
package io.bidmachine.iab.measurer;

public interface a extends c {
}

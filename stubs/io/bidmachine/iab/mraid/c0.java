// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.mraid.c0: an MRAID
// controller as its close-click listener reads it: o its measurer, n the ad's callback bridge.
package io.bidmachine.iab.mraid;

public class c0 {
    public io.bidmachine.iab.measurer.a o;
    public com.tappx.ads.e5 n;
}

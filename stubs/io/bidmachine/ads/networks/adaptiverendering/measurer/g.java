// Stand-in for the minified name io.bidmachine.ads.networks.adaptiverendering.measurer.g
// (BidMachine not served): an ad's measurement setup: its verification scripts and the skip offset
// in seconds (null when the ad has none).
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import java.util.List;

public final class g {
    public final List a;
    public final Float b;

    public g(List verificationScripts, Float skipOffsetSeconds) {
        this.a = verificationScripts;
        this.b = skipOffsetSeconds;
    }
}

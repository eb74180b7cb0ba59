// Stand-in for the minified name io.bidmachine.iab.vast.i (BidMachine not served): a VAST ad's
// request: g its measurer, b_3 how it loads, s whether it was shown, t whether it finished loading.
package io.bidmachine.iab.vast;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i {
    public io.bidmachine.iab.measurer.c g;
    public io.bidmachine.iab.a b_3;
    public final AtomicBoolean s = new AtomicBoolean(false);
    public final AtomicBoolean t = new AtomicBoolean(false);

    public i(io.bidmachine.iab.a loadMode) {
        this.b_3 = loadMode;
    }
}

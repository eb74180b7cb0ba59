// Stand-in (BidMachine's renderer not served) for the minified runnable
// io.bidmachine.rendering.ad.view.c: kind 1 tells the ad view (a) that its ad failed to load (b).
package io.bidmachine.rendering.ad.view;

public final class c implements Runnable {
    public final g a;
    public final io.bidmachine.rendering.model.h0 b;
    public final int kind;

    public c(g view, io.bidmachine.rendering.model.h0 error, int kind) {
        this.a = view;
        this.b = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        a.loadError = b;
    }
}

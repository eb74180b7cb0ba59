// Stand-in (BidMachine's renderer not served) for the minified runnable
// io.bidmachine.rendering.ad.view.a: kind 6 tells the ad view (a) that its ad expired.
package io.bidmachine.rendering.ad.view;

public final class a implements Runnable {
    public final g a;
    public final int b;

    public a(g view, int kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void run() {
        a.expired = true;
    }
}

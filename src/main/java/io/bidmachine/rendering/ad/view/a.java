// Stand-in (BidMachine's renderer not served) for the minified runnable
// io.bidmachine.rendering.ad.view.a: kind 4 tells the ad view (a) that its ad loaded, kind 6 that
// its ad expired.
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
        switch (b) {
            case 4:
                a.loaded = true;
                return;
            default:
                a.expired = true;
        }
    }
}

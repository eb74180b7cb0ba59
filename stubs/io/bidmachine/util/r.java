// Stand-in (BidMachine not served) for the minified runnable io.bidmachine.util.r: kind 1 shows the
// image view it was given.
package io.bidmachine.util;

import android.view.View;

public final class r implements Runnable {
    public final Object a;
    public final int b;

    public r(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        ((View) a).setVisibility(View.VISIBLE);
    }
}

// Stand-in for the minified name io.bidmachine.iab.mraid.l (BidMachine not served): the MRAID ad
// view, its listener n and whether it has loaded (d_3) and been shown (f).
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class l extends FrameLayout {
    public static int t;

    public i n;
    public final AtomicBoolean d_3 = new AtomicBoolean(false);
    public final AtomicBoolean f = new AtomicBoolean(false);

    public l(Context context, i listener) {
        super(context);
        this.n = listener;
    }
}

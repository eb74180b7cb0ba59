// Stand-in for the minified name io.bidmachine.iab.utils.a0 (BidMachine not served): view helpers.
package io.bidmachine.iab.utils;

import android.view.View;
import android.view.ViewGroup;

public final class a0 {
    private a0() {
    }

    /** Takes the view out of its parent, if it has one. */
    public static void g(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

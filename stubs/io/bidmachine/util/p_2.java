// Stand-in (BidMachine not served) for the minified name io.bidmachine.util.p_2: view helpers. f
// checks a value is there, g takes a view out of its parent so it can be added elsewhere.
package io.bidmachine.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class p_2 {
    private p_2() {
    }

    public static <T> T f(T value) {
        return Objects.requireNonNull(value);
    }

    public static void g(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

// Minified Tappx SDK name com.tappx.ads.j1 (ad SDK, not rebuilt): b, a dialog button's click, runs
// the action the dialog was built with.
package com.tappx.ads;

import android.content.DialogInterface;

public final class j1 {
    private j1() {
    }

    public static void b(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }
}

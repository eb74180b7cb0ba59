// Minified Vungle SDK name com.vungle.ads.internal.presenter.w (ad SDK, not rebuilt: a plain
// stand-in): a, a presenter dialog's button, closes the dialog.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class w {
    public static void a(w presenter, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

// Stand-in for the minified name com.google.android.material.internal.m: b the served
// ViewUtils.dpToPx (dp to pixels on the context's display).
package com.google.android.material.internal;

import android.content.Context;

public final class m {
    private m() {
    }

    public static float b(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}

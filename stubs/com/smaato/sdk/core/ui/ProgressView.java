// Smaato SDK's com.smaato.sdk.core.ui.ProgressView (ad SDK, not rebuilt: a plain stand-in): a, the
// click handler the app's ViewClickListener hands its other kinds' views to; with no ad progress
// view here, the click changes nothing.
package com.smaato.sdk.core.ui;

import android.view.View;

public final class ProgressView {
    private ProgressView() {
    }

    public static void a(View view) {
    }
}

// Hands window insets on to the served AppBarLayout, which keeps them itself (its
// last insets and status-bar foreground, the state the app's merged insets listener
// SearchCallbacks.i reads under minified names) and redraws and relayouts when they change.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarInsets {
    private AppBarInsets() {
    }

    public static WindowInsetsCompat apply(AppBarLayout appBarLayout, WindowInsetsCompat insets) {
        return appBarLayout.onWindowInsetChanged(insets);
    }
}

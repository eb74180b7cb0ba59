// Stand-in for the minified name androidx.core.view.s0: a(view) the insets of the window the view is
// attached to (null while it is not attached), from the served ViewCompat.
package androidx.core.view;

import android.view.View;

public final class s0 {
    private s0() {
    }

    public static i2 a(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new i2(insets);
    }
}

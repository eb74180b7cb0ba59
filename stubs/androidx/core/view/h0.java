// Stand-in for the minified name androidx.core.view.h0: the window insets controller of a view from
// API 30 on; b is the view it controls.
package androidx.core.view;

import android.view.View;

public final class h0 {
    public View b;

    public h0(View view) {
        this.b = view;
    }
}

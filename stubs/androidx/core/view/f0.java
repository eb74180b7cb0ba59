// Stand-in for the minified name androidx.core.view.f0: the window insets controller of a view
// before API 30 (a is the view it controls).
package androidx.core.view;

import android.view.View;

public final class f0 {
    public final View a;

    public f0(View view) {
        this.a = view;
    }
}

// Stand-in for the minified name androidx.core.view.a1: the view helpers (ViewCompat) the code
// calls: a, the views' pending property animators; i(view, insets) lets the view apply the insets.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class a1 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private a1() {
    }

    public static i2 i(View view, i2 insets) {
        return new i2(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}

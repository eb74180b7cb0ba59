// Stand-in for the minified name androidx.appcompat.widget.k3: a (API 29 and up) fits a view's
// system window insets the framework way: the insets the view does not consume stay in the first
// rectangle, the ones it consumes go to the second.
package androidx.appcompat.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class k3 {
    private k3() {
    }

    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets given = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        Insets left = view.computeSystemWindowInsets(given, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(left.left, left.top, left.right, left.bottom);
    }
}

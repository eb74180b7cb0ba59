// Stand-in for the minified name androidx.appcompat.app.i0 (the served AppCompat's delegate of an
// activity, whose minified internals are not served): the context it works in (k) and the
// activity's window (l); its decor's sub views as the merged com.airbnb.lottie.network.b fits them
// under the window insets: A the decor content parent, v the action bar's container, C the status
// bar guard view, c0 and d0 the rectangles the insets are worked out in, H whether the content
// keeps the top inset. s(menu) is the menu presenter's close: the window's callback is told that
// the action bar's panel closed.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class i0 {
    public Context k;
    public Window l;
    public ViewGroup A;
    public View v;
    public View C;
    public Rect c0;
    public Rect d0;
    public boolean H;

    public i0(Context context, Window window) {
        this.k = context;
        this.l = window;
    }

    public void s(MenuBuilder menu) {
        Window.Callback callback = l != null ? l.getCallback() : null;
        if (callback != null) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}

// Stand-in for the minified name androidx.appcompat.app.i0 (the served AppCompat's delegate of an
// activity, whose minified internals are not served): the context it works in (k) and the
// activity's window (l). s(menu) is the menu presenter's close: the window's callback is told that
// the action bar's panel closed.
package androidx.appcompat.app;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class i0 {
    public Context k;
    public Window l;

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

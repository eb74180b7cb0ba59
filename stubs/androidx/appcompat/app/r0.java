// Stand-in for the minified name androidx.appcompat.app.r0: the toolbar action bar's menu callback
// as the merged com.airbnb.lottie.network.b reads it: a the action bar, whose decor toolbar (a_3)
// says with p() whether its overflow menu shows, and b the window callback it forwards to.
package androidx.appcompat.app;

import android.view.Window;

public class r0 {
    public ToolbarBar a;
    public Window.Callback b;

    public r0(ToolbarBar bar, Window.Callback callback) {
        this.a = bar;
        this.b = callback;
    }

    /** The action bar: a_3 its decor toolbar. */
    public static class ToolbarBar {
        public DecorToolbar a_3;

        public ToolbarBar(DecorToolbar toolbar) {
            this.a_3 = toolbar;
        }
    }

    /** The decor toolbar: p() whether its overflow menu shows. */
    public interface DecorToolbar {
        boolean p();
    }
}
